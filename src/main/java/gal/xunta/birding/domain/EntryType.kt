/*
 * Names the two kinds of entry, when-to-see items and zones.
 */
package gal.xunta.birding.domain

enum class EntryType{
    WhenToSee,
    Zone
}
