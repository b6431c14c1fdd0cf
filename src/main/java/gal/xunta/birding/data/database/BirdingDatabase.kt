/*
 * Declares the Room database for the birding data with twelve entity tables, one abstract DAO
 * accessor for each, and StringListConverter as a type converter. Room generates the concrete
 * subclass at build time. Callers get every table's queries through these accessors instead of
 * building DAOs themselves.
 */
package gal.xunta.birding.data.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import gal.xunta.birding.data.database.converters.StringListConverter
import gal.xunta.birding.data.database.entries.Entry
import gal.xunta.birding.data.database.entries.EntryDao
import gal.xunta.birding.data.database.images.Image
import gal.xunta.birding.data.database.images.ImageDao
import gal.xunta.birding.data.database.sightings.Sighting
import gal.xunta.birding.data.database.sightings.SightingDao
import gal.xunta.birding.data.database.species.Specie
import gal.xunta.birding.data.database.species.SpecieDao
import gal.xunta.birding.data.database.whenToSee.WhenToSee
import gal.xunta.birding.data.database.whenToSee.WhenToSeeDao
import gal.xunta.birding.data.database.whenToSee.WhenToSeeZone
import gal.xunta.birding.data.database.whenToSee.WhenToSeeZoneDao
import gal.xunta.birding.data.database.whereToSee.WhereToSee
import gal.xunta.birding.data.database.whereToSee.WhereToSeeDao
import gal.xunta.birding.data.database.whereToSee.WhereToSeeZone
import gal.xunta.birding.data.database.whereToSee.WhereToSeeZoneDao
import gal.xunta.birding.data.database.zones.Bird
import gal.xunta.birding.data.database.zones.BirdDao
import gal.xunta.birding.data.database.zones.RecommendationZone
import gal.xunta.birding.data.database.zones.RecommendationZoneDao
import gal.xunta.birding.data.database.zones.Route
import gal.xunta.birding.data.database.zones.RouteDao
import gal.xunta.birding.data.database.zones.Zone
import gal.xunta.birding.data.database.zones.ZoneDao

/**
 * The schema version is 1 and no schema file is exported. If any listed entity's columns change,
 * the version must be raised and handled with a migration or a destructive fallback, or opening an
 * existing database fails.
 */
@Database(
  entities = [
    Entry::class, Bird::class, Image::class, RecommendationZone::class, Route::class, Sighting::class,
    Specie::class, WhenToSee::class, WhenToSeeZone::class, WhereToSee::class, WhereToSeeZone::class, Zone::class
  ],
  version = 1,
  exportSchema = false
)
/**
 * The converters in StringListConverter apply to every entity and DAO of this database.
 */
@TypeConverters(StringListConverter::class)
abstract class BirdingDatabase : RoomDatabase() {
  /**
   * Each accessor returns a Room-generated DAO bound to this database instance.
   */
  abstract fun entryDao(): EntryDao

  abstract fun birdDao(): BirdDao

  abstract fun imageDao(): ImageDao

  abstract fun recommendationZoneDao(): RecommendationZoneDao

  abstract fun routeDao(): RouteDao

  abstract fun sightingDao(): SightingDao

  abstract fun specieDao(): SpecieDao

  abstract fun whenToSeeDao(): WhenToSeeDao

  abstract fun whenToSeeZoneDao(): WhenToSeeZoneDao

  abstract fun whereToSeeDao(): WhereToSeeDao

  abstract fun whereToSeeZoneDao(): WhereToSeeZoneDao

  abstract fun zoneDao(): ZoneDao
}
