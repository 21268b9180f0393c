/*
 * Builds the settings tab. It inflates its layout through view binding and wires three rows: two
 * open the push-notification and home-screen-widget setting screens by explicit intent, and one
 * opens the app's store page with an ACTION_VIEW market link. The binding exists only between
 * onCreateView and onDestroyView.
 */
package org.lorbetro.killme

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import org.lorbetro.killme.databinding.FragmentSettingBinding
import org.lorbetro.killme.homeScreenWidget.HomeScreenSettingActivity
import org.lorbetro.killme.pushNotification.PushNotificationActivity

class SettingFragment : Fragment() {
    /**
     * Holds the binding while the view exists and is null otherwise, so the fragment does not keep
     * views after they are destroyed.
     */
    private var _binding: FragmentSettingBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passes false for attaching, because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentSettingBinding.inflate(inflater, container, false)

        // 푸시 알림 설정 화면으로 이동
        binding.intentPushNotification.setOnClickListener {
            startActivity(Intent(activity, PushNotificationActivity::class.java))
        }
        // 홈 화면 위젯 설정 화면으로 이동
        binding.intentHomeScreenWidget.setOnClickListener {
            startActivity(Intent(activity, HomeScreenSettingActivity::class.java))
        }
        // 플레이 스토어에서 평가하기
        binding.intentPlayStore.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + requireContext().packageName)))
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding because the fragment can outlive its view, for example while it sits
        // on the back stack.
        _binding = null
    }
}
