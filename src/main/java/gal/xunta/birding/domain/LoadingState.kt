/*
 * Loading stages in declaration order, with FINISH as the last one.
 */
package gal.xunta.birding.domain

enum class LoadingState{
    DATES,
    SPECIES,
    WHEN_TO_SEE,
    WHERE_TO_SEE,
    ZONES,
    BEST_ZONES,
    SIGHTINGS,
    FINISH
}
