/*
 * Converts the same records between three shapes: network DTOs, domain models and database rows.
 * The DTO mappers expand nested lists into child domain objects. Each child gets its parent's id
 * and an EntryType or ImageType ordinal, so rows kept in one shared table can be told apart later.
 * Domain and database mappers copy scalar fields one for one, including id. Nested lists are
 * rebuilt only from the ZoneWithRoutes and RouteWithImages wrappers, and they are never passed
 * when a database row is built.
 */
package gal.xunta.birding.data

import gal.xunta.birding.data.api.dates.DatesUpdateDTO
import gal.xunta.birding.data.api.entries.EntryDTO
import gal.xunta.birding.data.api.images.ImageDTO
import gal.xunta.birding.data.api.sightings.SightingDTO
import gal.xunta.birding.data.api.species.SpecieDTO
import gal.xunta.birding.data.api.whenToSee.WhenToSeeDTO
import gal.xunta.birding.data.api.whenToSee.WhenToSeeZoneDTO
import gal.xunta.birding.data.api.whereToSee.WhereToSeeDTO
import gal.xunta.birding.data.api.zones.BirdDTO
import gal.xunta.birding.data.api.zones.RouteDTO
import gal.xunta.birding.data.api.zones.ZoneDTO
import gal.xunta.birding.data.database.zones.RouteWithImages
import gal.xunta.birding.data.database.zones.ZoneWithRoutes
import gal.xunta.birding.domain.Bird
import gal.xunta.birding.domain.DatesUpdate
import gal.xunta.birding.domain.Entry
import gal.xunta.birding.domain.EntryType
import gal.xunta.birding.domain.Image
import gal.xunta.birding.domain.ImageType
import gal.xunta.birding.domain.RecommendationZone
import gal.xunta.birding.domain.Route
import gal.xunta.birding.domain.Sighting
import gal.xunta.birding.domain.Specie
import gal.xunta.birding.domain.WhenToSee
import gal.xunta.birding.domain.WhenToSeeZone
import gal.xunta.birding.domain.WhereToSee
import gal.xunta.birding.domain.WhereToSeeZone
import gal.xunta.birding.domain.Zone

fun DatesUpdateDTO.toEntity(): DatesUpdate {
    // Arguments are positional, so their order must match the DatesUpdate constructor. If two
    // adjacent parameters share a type, reordering either side would swap their values without a
    // compile error.
    return DatesUpdate(resources, birding, whenToSee, municipalities, bestPlaces, blog, whereToSee, sightings, zones)
}

fun SpecieDTO.toEntity(): Specie {
    // idSpecies is renamed to idSpecie here. Because id is omitted, the domain Specie's default
    // value is used until a database row supplies the real one.
    return Specie(idSpecie = idSpecies, image = image, commonName = commonName, scientificName = scientificName)
}

fun WhenToSeeDTO.toEntity(): WhenToSee {
    return WhenToSee(
        whenToSeeId = whenToSeeId, startDate = startDate, entryParagraphs = this.entryParagraphs?.map {
            // The paragraph is tagged with the WhenToSee ordinal and a null zoneId. Zone
            // paragraphs use the opposite pairing, so each Entry carries exactly one owner id.
            // Reordering the EntryType constants would change the stored type values.
            it.toEntity(type = EntryType.WhenToSee.ordinal, zoneId = null, whenToSeeId = whenToSeeId)
        }, entry = this.entry, name = this.name, whenToSeeZones = this.whenToSeeZones?.map {
            // The parent whenToSeeId is handed down explicitly, because the child mapper takes it
            // as a parameter.
            it.toEntity(whenToSeeId = whenToSeeId)
        })
}

/**
 * Copies the zone fields and stamps the given parent id onto the result.
 */
fun WhenToSeeZoneDTO.toEntity(whenToSeeId: Int): WhenToSeeZone {
    return WhenToSeeZone(whenToSeeId = whenToSeeId, zoneId = zoneId, order = order, name = name)
}

/**
 * Each string in zonesId becomes one WhereToSeeZone link. Two zone ids ["a","b"] under parent "w"
 * give the pairs (w,a) and (w,b); duplicate ids give duplicate links.
 */
fun WhereToSeeDTO.toEntity(): WhereToSee {
    return WhereToSee(
        whereToSeeId = whereToSeeId,
        title = title,
        image = image,
        whereToSeeZones = zonesId?.map { getWhereToSeeZoneEntity(it, whereToSeeId) })
}

/**
 * Builds a link that pairs one zone id with one where-to-see id.
 */
fun getWhereToSeeZoneEntity(zoneId: String, whereToSeeId: String): WhereToSeeZone {
    return WhereToSeeZone(whereToSeeId = whereToSeeId, zoneId = zoneId)
}

/**
 * Images, recommendations, routes, the bird and paragraphs all get this zone's idZone as their
 * owner. The isBest field is set to the string "false" whatever the DTO holds.
 */
fun ZoneDTO.toEntity(): Zone {
    return Zone(
        zoneId = this.idZone,
        images = this.bodyImages?.map {
            // Body images have no route, so idRoute is null and the type is the Body ordinal.
            it.toEntity(
                idZone = this.idZone, idRoute = null, type = ImageType.Body.ordinal
            )
        },
        recommendations = this.recommendations?.map { getRecommendationZoneEntity(it, this.idZone) },
        routes = this.routes?.map { it.toEntity(this.idZone, null) },
        entry = this.entry,
        name = this.name,
        background = this.backgroundImage,
        thumbnail = this.thumbnailImages,
        isBest = "false",
        bird = this.bird?.toEntity(this.idZone),
        paragraphs = this.paragraphs?.map {
            // Zone paragraphs set zoneId and leave whenToSeeId null, the mirror of the WhenToSee
            // case.
            it.toEntity(
                type = EntryType.Zone.ordinal, whenToSeeId = null, zoneId = idZone
            )
        })
}

/**
 * Bird images are tagged with the Bird ordinal and a null route id. They share the image table
 * with body and route images.
 */
fun BirdDTO.toEntity(idZone: String): Bird {
    return Bird(
        idZone = idZone, body = this.body, title = this.title, entry = this.entry, featured = this.featured, images =
        this.images?.map { it.toEntity(idZone = idZone, null, ImageType.Bird.ordinal) })
}

/**
 * ZoneDTO.toEntity passes null for routeId, so route images built along that path carry idRoute
 * null. Image.toRoomEntity takes idRoute as its own parameter, which lets a caller supply the
 * value when writing rows.
 */
fun RouteDTO.toEntity(zoneId: String, routeId: Int?): Route {
    return Route(
        zoneId = zoneId,
        number = this.number,
        title = this.title,
        body = this.body,
        distance = this.distance,
        travel = this.travel,
        municipalities = this.municipalities,
        type = this.type,
        bestTime = this.bestTime,
        difficulty = this.difficulty,
        duration = this.duration,
        images = this.images?.map { it.toEntity(idZone = zoneId, routeId, ImageType.Route.ordinal) },
        routeFiles = this.kmls)
}

/**
 * Each recommendation string becomes its own record tied to the zone.
 */
fun getRecommendationZoneEntity(recommendationText: String, idZone: String): RecommendationZone {
    return RecommendationZone(idZone = idZone, recommendation = recommendationText)
}

/**
 * The type is an EntryType ordinal. Within this file, one caller sets only zoneId and the other
 * sets only whenToSeeId.
 */
fun EntryDTO.toEntity(type: Int, zoneId: String?, whenToSeeId: Int?): Entry {
    return Entry(
        whenToSeeId = whenToSeeId, zoneId = zoneId, type = type, entry = this.entry, title = this.title,
        body = this.body, featured = this.featured
    )
}

/**
 * The DTO's description field is stored as detail, and the same name is used in the database
 * mappers below.
 */
fun SightingDTO.toEntity(): Sighting {
    return Sighting(
        sightingId = sightingId, municipality = municipality, date = date, observers = observers, source = source,
        detail = description, specie = this.specie
    )
}

fun ImageDTO.toEntity(idZone: String, idRoute: Int?, type: Int): Image {
    return Image(idZone = idZone, idRoute = idRoute, type = type, title = this.title, image = this.image)
}

/**
 * Full qualification is needed because the domain and database classes share the simple name
 * Specie, and the import binds that name to the domain class.
 */
fun gal.xunta.birding.data.database.species.Specie.toEntity(): Specie {
    return Specie(
        id = this.id, idSpecie = this.idSpecie, image = this.image, commonName = this.commonName,
        scientificName = this.scientificName
    )
}

/**
 * The id is copied back, so a model loaded earlier keeps its database identity on the way back.
 */
fun Specie.toRoomEntity(): gal.xunta.birding.data.database.species.Specie {
    return gal.xunta.birding.data.database.species.Specie(
        id = this.id, idSpecie = this.idSpecie, image = this.image, commonName = this.commonName,
        scientificName = this.scientificName
    )
}

/**
 * The database row has no paragraph or zone lists, so those stay at the domain defaults.
 */
fun gal.xunta.birding.data.database.whenToSee.WhenToSee.toEntity(): WhenToSee {
    return WhenToSee(
        id = this.id, whenToSeeId = this.whenToSeeId, startDate = this.startDate, entry = this.entry, name = this.name
    )
}

/**
 * Only scalar fields are passed; entryParagraphs and whenToSeeZones are not written.
 */
fun WhenToSee.toRoomEntity(): gal.xunta.birding.data.database.whenToSee.WhenToSee {
    return gal.xunta.birding.data.database.whenToSee.WhenToSee(
        id = this.id, whenToSeeId = this.whenToSeeId, startDate = this.startDate, entry = this.entry, name = this.name
    )
}

fun gal.xunta.birding.data.database.whenToSee.WhenToSeeZone.toEntity(): WhenToSeeZone {
    return WhenToSeeZone(
        id = this.id, whenToSeeId = this.whenToSeeId, zoneId = this.zoneId, order = this.order, name = this.name
    )
}

fun WhenToSeeZone.toRoomEntity(): gal.xunta.birding.data.database.whenToSee.WhenToSeeZone {
    return gal.xunta.birding.data.database.whenToSee.WhenToSeeZone(
        id = this.id, whenToSeeId = this.whenToSeeId, zoneId = this.zoneId, order = this.order, name = this.name
    )
}

/**
 * Links to zones are not restored here; they are read separately as WhereToSeeZone rows.
 */
fun gal.xunta.birding.data.database.whereToSee.WhereToSee.toEntity(): WhereToSee {
    return WhereToSee(id = this.id, whereToSeeId = this.whereToSeeId, title = this.title, image = this.image)
}

fun WhereToSee.toRoomEntity(): gal.xunta.birding.data.database.whereToSee.WhereToSee {
    return gal.xunta.birding.data.database.whereToSee.WhereToSee(
        id = this.id, whereToSeeId = this.whereToSeeId, title = this.title, image = this.image
    )
}

fun gal.xunta.birding.data.database.whereToSee.WhereToSeeZone.toEntity(): WhereToSeeZone {
    return WhereToSeeZone(id = this.id, whereToSeeId = this.whereToSeeId, zoneId = this.zoneId)
}

fun WhereToSeeZone.toRoomEntity(): gal.xunta.birding.data.database.whereToSee.WhereToSeeZone {
    return gal.xunta.birding.data.database.whereToSee.WhereToSeeZone(
        id = this.id, whereToSeeId = this.whereToSeeId, zoneId = this.zoneId
    )
}

/**
 * A bare zone row yields a Zone with no routes, images, bird or paragraphs, only its scalar
 * fields.
 */
fun gal.xunta.birding.data.database.zones.Zone.toEntity(): Zone {
    return Zone(
        id = this.id, zoneId = this.zoneId, entry = this.entry, name = this.name, background = this.background,
        thumbnail = this.thumbnail, isBest = this.isBest
    )
}

/**
 * Scalar fields come from the embedded zone, and routes are mapped with the toEntity that matches
 * their element type.
 */
fun ZoneWithRoutes.toEntity(): Zone {
    return Zone(
        id = this.zone.id, zoneId = this.zone.zoneId, entry = this.zone.entry, name = this.zone.name,
        background = this.zone.background, thumbnail = this.zone.thumbnail, isBest = this.zone.isBest,
        routes = this.routes.map { it.toEntity() })
}

/**
 * Only scalar fields are passed, so child collections must be saved through their own mappers.
 */
fun Zone.toRoomEntity(): gal.xunta.birding.data.database.zones.Zone {
    return gal.xunta.birding.data.database.zones.Zone(
        id = this.id, zoneId = this.zoneId, entry = this.entry, name = this.name, background = this.background,
        thumbnail = this.thumbnail, isBest = this.isBest
    )
}

/**
 * Images are not passed, so a bird loaded this way has the domain default for its images.
 */
fun gal.xunta.birding.data.database.zones.Bird.toEntity(): Bird {
    return Bird(
        id = this.id, idZone = this.idZone, body = this.body, title = this.title, entry = this.entry,
        featured = this.featured
    )
}

fun Bird.toRoomEntity(): gal.xunta.birding.data.database.zones.Bird {
    return gal.xunta.birding.data.database.zones.Bird(
        id = this.id, idZone = this.idZone, body = this.body, title = this.title, entry = this.entry,
        featured = this.featured
    )
}

/**
 * The database field files is exposed as routeFiles. Images are left at the default;
 * RouteWithImages supplies them.
 */
fun gal.xunta.birding.data.database.zones.Route.toEntity(): Route {
    return Route(
        id = this.id, zoneId = this.zoneId, number = this.number, title = this.title, body = this.body,
        distance = this.distance, travel = this.travel, municipalities = this.municipalities, type = this.type,
        bestTime = this.bestTime, difficulty = this.difficulty, duration = this.duration, routeFiles = this.files
    )
}

/**
 * Same as the bare route mapper, but it also converts the attached image rows.
 */
fun RouteWithImages.toEntity(): Route {
    return Route(
        id = this.route.id, zoneId = this.route.zoneId, number = this.route.number, title = this.route.title,
        body = this.route.body, distance = this.route.distance, travel = this.route.travel,
        municipalities = this.route.municipalities, type = this.route.type, bestTime = this.route.bestTime,
        difficulty = this.route.difficulty, duration = this.route.duration, images = this.images.map { it.toEntity() },
        routeFiles = this.route.files
    )
}

/**
 * routeFiles is written back as files. Images must be saved separately with their route id.
 */
fun Route.toRoomEntity(): gal.xunta.birding.data.database.zones.Route {
    return gal.xunta.birding.data.database.zones.Route(
        id = this.id, zoneId = this.zoneId, number = this.number, title = this.title, body = this.body,
        distance = this.distance, travel = this.travel, municipalities = this.municipalities, type = this.type,
        bestTime = this.bestTime, difficulty = this.difficulty, duration = this.duration, files = this.routeFiles
    )
}

fun gal.xunta.birding.data.database.zones.RecommendationZone.toEntity(): RecommendationZone {
    return RecommendationZone(id = this.id, idZone = this.idZone, recommendation = this.recommendation)
}

fun RecommendationZone.toRoomEntity(): gal.xunta.birding.data.database.zones.RecommendationZone {
    return gal.xunta.birding.data.database.zones.RecommendationZone(
        id = this.id, idZone = this.idZone, recommendation = this.recommendation
    )
}

/**
 * The type is copied unchanged, so its meaning depends on EntryType's ordinal order.
 */
fun gal.xunta.birding.data.database.entries.Entry.toEntity(): Entry {
    return Entry(
        id = this.id, whenToSeeId = this.whenToSeeId, zoneId = this.zoneId, type = this.type, title = this.title,
        entry = this.entry, body = this.body, featured = this.featured
    )
}

fun Entry.toRoomEntity(): gal.xunta.birding.data.database.entries.Entry {
    return gal.xunta.birding.data.database.entries.Entry(
        id = this.id, whenToSeeId = this.whenToSeeId, zoneId = this.zoneId, type = this.type, title = this.title,
        entry = this.entry, body = this.body, featured = this.featured
    )
}

/**
 * The field-for-field copy includes detail and specie.
 */
fun gal.xunta.birding.data.database.sightings.Sighting.toEntity(): Sighting {
    return Sighting(
        id = this.id, sightingId = this.sightingId, municipality = this.municipality, date = this.date,
        observers = this.observers, source = this.source, detail = this.detail, specie = this.specie
    )
}

fun Sighting.toRoomEntity(): gal.xunta.birding.data.database.sightings.Sighting {
    return gal.xunta.birding.data.database.sightings.Sighting(
        id = this.id, sightingId = this.sightingId, municipality = this.municipality, date = this.date,
        observers = this.observers, source = this.source, detail = this.detail, specie = this.specie
    )
}

fun gal.xunta.birding.data.database.images.Image.toEntity(): Image {
    // title and image are passed by position after named arguments. This only compiles while they
    // are the fifth and sixth constructor parameters.
    return Image(id = this.id, idZone = this.idZone, idRoute = this.idRoute, type = this.type, this.title, this.image)
}

/**
 * The idRoute argument replaces this.idRoute, so the caller decides which route the stored image
 * belongs to. Passing null leaves it attached to the zone only.
 */
fun Image.toRoomEntity(idRoute: Int?): gal.xunta.birding.data.database.images.Image {
    return gal.xunta.birding.data.database.images.Image(
        id = this.id, idZone = this.idZone, idRoute = idRoute, type = this.type, title = this.title, image = this.image
    )
}
