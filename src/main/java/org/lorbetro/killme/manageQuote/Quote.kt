/*
 * Holds one quote with its per-list number, display text and origin label.
 */
package org.lorbetro.killme.manageQuote

data class Quote (
    val idx: Long,
    val quote: String,
    val origin: String
)
