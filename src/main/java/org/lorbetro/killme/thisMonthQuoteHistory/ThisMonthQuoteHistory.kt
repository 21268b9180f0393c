package org.lorbetro.killme.thisMonthQuoteHistory

//월별 명언 히스토리 정보 담아놓는 곳
data class ThisMonthQuoteHistory(val quote : String,
                                 val origin : String,
                                 val header : Boolean
                                 )
