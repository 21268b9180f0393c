// Stand-in for the fortune web server erumyasp.azurewebsites.net, because that host can't be
// reached here. A small local HTTP server answering /api/fortune_daily.php; the JVM reaches it
// through its proxy setting (http.proxyHost/http.proxyPort), so the app's URL stays unchanged.
package fortune

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.LocalDate
import java.time.Period
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Random

/**
 * Serves a daily fortune page whose first `<ul>` holds a fortune computed from `tday` (today)
 * and `uday` (birth date), both yyyyMMdd.
 */
object FortuneServer {

    const val PATH = "/api/fortune_daily.php"

    private val overall = listOf(
        "막혔던 일이 풀리고 뜻밖의 도움을 받는 날입니다.",
        "서두르면 일을 그르치니 한 템포 쉬어 가는 것이 좋습니다.",
        "작은 선택이 큰 결과로 이어지니 신중하게 결정하세요.",
        "오래 기다린 소식이 들려오는 날입니다.",
        "새로운 일을 시작하기에 좋은 기운이 감돕니다.",
        "주변 사람의 말에 귀 기울이면 길이 보입니다."
    )
    private val love = listOf(
        "솔직한 한마디가 관계를 가깝게 만듭니다.",
        "오해가 생기기 쉬우니 말을 아끼세요.",
        "뜻밖의 인연이 다가옵니다.",
        "익숙한 사람에게서 새로운 모습을 발견합니다."
    )
    private val money = listOf(
        "지출을 줄이면 작은 여유가 생깁니다.",
        "충동구매를 조심해야 하는 날입니다.",
        "예상하지 못한 수입이 들어옵니다.",
        "투자는 다음으로 미루는 편이 낫습니다."
    )
    private val health = listOf(
        "가벼운 산책이 기운을 북돋아 줍니다.",
        "목과 어깨가 뭉치기 쉬우니 스트레칭을 하세요.",
        "충분한 수면이 최고의 약입니다.",
        "물을 자주 마시면 몸이 가벼워집니다."
    )
    private val colours = listOf("빨간색", "주황색", "노란색", "초록색", "파란색", "남색", "보라색", "흰색")
    private val animals = listOf("쥐", "소", "호랑이", "토끼", "용", "뱀", "말", "양", "원숭이", "닭", "개", "돼지")

    /** Starts on 127.0.0.1:[port]; 0 takes any free port (see `address.port`). */
    @JvmStatic
    @JvmOverloads
    fun start(port: Int = 0): HttpServer {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        server.createContext(PATH) { exchange -> handle(exchange) }
        server.start()
        return server
    }

    /** Sends this JVM's plain-HTTP requests through [server] by setting http.proxyHost/http.proxyPort. */
    @JvmStatic
    fun useAsHttpProxy(server: HttpServer) {
        System.setProperty("http.proxyHost", "127.0.0.1")
        System.setProperty("http.proxyPort", server.address.port.toString())
    }

    /** Starts on the port in args[0] (default 8089) and prints the bound port. */
    @JvmStatic
    fun main(args: Array<String>) {
        val server = start(args.firstOrNull()?.toInt() ?: 8089)
        println(server.address.port)
    }

    private fun handle(exchange: HttpExchange) {
        try {
            // A proxied request carries an absolute URI; only its path counts.
            val uri = exchange.requestURI
            when {
                uri.path != PATH -> send(exchange, 404, "없는 페이지입니다.")
                exchange.requestMethod != "GET" && exchange.requestMethod != "HEAD" ->
                    send(exchange, 405, "GET만 받습니다.")
                else -> {
                    val query = parseQuery(uri.rawQuery)
                    val today = parseDate(query["tday"])
                    val birth = parseDate(query["uday"])
                    val flagsOk = listOf("lunar", "monthType").all { query[it].let { v -> v == null || v.toIntOrNull() != null } }
                    if (today == null || birth == null || !flagsOk) {
                        send(exchange, 400, "tday, uday는 yyyyMMdd 형식이어야 합니다.")
                    } else {
                        send(exchange, 200, fortune(today, birth))
                    }
                }
            }
        } finally {
            exchange.close()
        }
    }

    /** The fortune as a list; every pick comes from the two dates. */
    private fun fortune(today: LocalDate, birth: LocalDate): String {
        val random = Random(today.toEpochDay() * 100_003 + birth.toEpochDay())
        val age = if (birth.isAfter(today)) "" else ", 만 ${Period.between(birth, today).years}세"
        val items = listOf(
            "${birth.year}년 ${birth.monthValue}월 ${birth.dayOfMonth}일생 (${animals[Math.floorMod(birth.year - 4, 12)]}띠$age)의 " +
                "${today.year}년 ${today.monthValue}월 ${today.dayOfMonth}일 운세",
            "총운: ${overall[random.nextInt(overall.size)]}",
            "애정운: ${love[random.nextInt(love.size)]}",
            "재물운: ${money[random.nextInt(money.size)]}",
            "건강운: ${health[random.nextInt(health.size)]}",
            "행운의 색: ${colours[random.nextInt(colours.size)]}, 행운의 숫자: ${random.nextInt(45) + 1}",
            "오늘의 점수: ${50 + random.nextInt(51)}점"
        )
        return "<ul>" + items.joinToString("") { "<li>$it</li>" } + "</ul>"
    }

    private fun send(exchange: HttpExchange, status: Int, body: String) {
        val content = if (status == 200) body else "<p>$body</p>"
        val html = "<!DOCTYPE html><html><head><meta charset=\"UTF-8\"><title>오늘의 운세</title></head>" +
            "<body><h1>오늘의 운세</h1>$content</body></html>"
        val bytes = html.toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.set("Content-Type", "text/html; charset=UTF-8")
        if (exchange.requestMethod == "HEAD") {
            exchange.sendResponseHeaders(status, -1)
        } else {
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.write(bytes)
        }
    }

    private fun parseQuery(raw: String?): Map<String, String> =
        raw.orEmpty().split('&').filter { it.isNotEmpty() }.associate { pair ->
            val name = pair.substringBefore('=')
            URLDecoder.decode(name, "UTF-8") to URLDecoder.decode(pair.substringAfter('=', ""), "UTF-8")
        }

    /** A real calendar date in yyyyMMdd, or null. */
    private fun parseDate(text: String?): LocalDate? = try {
        if (text == null || !text.matches(Regex("\\d{8}"))) null
        else LocalDate.parse(text, DateTimeFormatter.BASIC_ISO_DATE)
    } catch (e: DateTimeParseException) {
        null
    }
}
