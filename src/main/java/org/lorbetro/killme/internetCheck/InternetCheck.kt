package org.lorbetro.killme.internetCheck

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

class InternetCheck {

    /**
     * 현재 인터넷 연결 상태 확인 해주는 함수
     * 연결 되어 있다면, 즉 셀룰러, 와이파이, VPN 연결 등등과 같이 데이터가 주고 받아질 수 있는 환경을 연결되었다고 생각하고 체크를 한다.
     */
    fun isOnline(context : Context) : Boolean {

        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) TODO("VERSION.SDK_INT < LOLLIPOP")
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) TODO("VERSION.SDK_INT < M")

        // Only the active network is checked; with no active network the capabilities are null and
        // the method falls through to false.
        val network = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(network)

        capabilities?.let {
            when {
                // Any one of cellular, Wi-Fi or VPN transport counts as online; every other
                // transport returns false.
                it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> return true
                it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> return true
                it.hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> return true
                else -> {}
            }
        }

        return false
    }

}
