/*
 * Mutable holder pairing an error code and message with a boolean state flag.
 */
package gal.xunta.birding.domain

data class BirdingError (
    var code: Int,
    var message: String,
    var state: Boolean
)
