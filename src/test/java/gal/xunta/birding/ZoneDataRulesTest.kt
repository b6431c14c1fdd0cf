/*
 * Checks three data rules below the UI. UnzipUtils.unzip must keep every extracted file inside its
 * destination folder. The Moshi adapters of the API DTOs and of some domain types must throw
 * JsonDataException when a required field is missing or null, while still accepting optional and
 * unknown fields. Each Parcelable domain type must read back equal from a Parcel, which
 * Robolectric provides. The only shared state is the TemporaryFolder, which JUnit makes fresh for
 * each test.
 */
package gal.xunta.birding

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import gal.xunta.birding.data.api.dates.DatesUpdateDTO
import gal.xunta.birding.data.api.entries.EntryDTO
import gal.xunta.birding.data.api.images.ImageDTO
import gal.xunta.birding.data.api.sightings.SightingDTO
import gal.xunta.birding.data.api.sightings.SightingResponseDTO
import gal.xunta.birding.data.api.species.SpecieDTO
import gal.xunta.birding.data.api.whenToSee.WhenToSeeDTO
import gal.xunta.birding.data.api.whenToSee.WhenToSeeResponseDTO
import gal.xunta.birding.data.api.whenToSee.WhenToSeeZoneDTO
import gal.xunta.birding.data.api.whereToSee.WhereToSeeDTO
import gal.xunta.birding.data.api.whereToSee.WhereToSeeResponseDTO
import gal.xunta.birding.data.api.zones.BestZoneResponseDTO
import gal.xunta.birding.data.api.zones.RouteDTO
import gal.xunta.birding.data.api.zones.ZoneDTO
import gal.xunta.birding.data.api.zones.ZoneResponseDTO
import gal.xunta.birding.data.utils.Language
import gal.xunta.birding.domain.DatesUpdate
import gal.xunta.birding.domain.Entry
import gal.xunta.birding.domain.Image
import gal.xunta.birding.domain.RecommendationZone
import gal.xunta.birding.domain.Route
import gal.xunta.birding.domain.RouteFile
import gal.xunta.birding.domain.Specie
import gal.xunta.birding.domain.WhereToSee
import gal.xunta.birding.domain.WhereToSeeZone
import gal.xunta.birding.domain.utils.UnzipUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

@RunWith(RobolectricTestRunner::class)
class ZoneDataRulesTest {

    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun unzipSkipsEntriesThatWouldLandOutsideTheDestination() {
        // The archive mixes two entries whose names climb out with "..", one plain file, and one
        // file nested in folders that have no directory entries of their own.
        val kmz = tmp.newFile("route.kmz")
        ZipOutputStream(kmz.outputStream()).use { zip ->
            for (name in listOf("../evil.kml", "../route2/doc.kml", "doc.kml", "files/images/icon.png")) {
                zip.putNextEntry(ZipEntry(name))
                zip.write("<kml/>".toByteArray())
                zip.closeEntry()
            }
        }
        // The sibling folder is made beforehand, so a write into it would succeed and the
        // assertion below would catch it.
        File(tmp.root, "route2").mkdir()
        // The destination folder does not exist yet; the reads below show that unzip creates it.
        UnzipUtils.unzip(kmz, File(tmp.root, "route").path)
        assertEquals("<kml/>", File(tmp.root, "route/doc.kml").readText())
        // A file in subfolders that the archive lists no entries for gets its folders made.
        assertEquals("<kml/>", File(tmp.root, "route/files/images/icon.png").readText())
        // evil.kml would land in the temporary root, one level above the destination.
        assertFalse(File(tmp.root, "evil.kml").exists())
        assertFalse(File(tmp.root, "route2/doc.kml").exists())
    }

    @Test
    fun jsonAdaptersRejectMissingAndNullRequiredFields() {
        val moshi = Moshi.Builder().build()
        // Each pair is a type and a JSON object that either lacks a required field or gives it as
        // null. Several types appear twice, once in each form, as ZoneDTO does with {"nome":"x"}
        // and {"id":null}.
        val bad = listOf(
            ZoneDTO::class.java to """{"nome":"x"}""", ZoneDTO::class.java to """{"id":null}""",
            RouteDTO::class.java to """{"titulo":"x"}""", RouteDTO::class.java to """{"numero":null}""",
            ImageDTO::class.java to """{"titulo":"x"}""", ImageDTO::class.java to """{"titulo":null,"imaxe":"i"}""",
            EntryDTO::class.java to """{"titulo":"x"}""", EntryDTO::class.java to """{"entrada":null}""",
            SpecieDTO::class.java to """{"nombreComun":"x"}""", SpecieDTO::class.java to """{"id":null}""",
            WhereToSeeDTO::class.java to "{}", WhenToSeeDTO::class.java to """{"id":null}""",
            WhenToSeeZoneDTO::class.java to "{}", SightingDTO::class.java to """{"id":null}""",
            DatesUpdateDTO::class.java to """{"recursos":1}""", DatesUpdate::class.java to """{"zones":null}""",
            Language::class.java to """{"code":"gl","name":"Galego"}""",
            ZoneResponseDTO::class.java to "{}", BestZoneResponseDTO::class.java to """{"zonas":null}""",
            WhenToSeeResponseDTO::class.java to "{}", WhereToSeeResponseDTO::class.java to "{}",
            SightingResponseDTO::class.java to """{"Avistamientos":null}""",
        )
        for ((type, json) in bad) {
            try {
                // fail throws AssertionError, which the JsonDataException catch does not swallow.
                // So an adapter that returns without throwing fails the test, and the message
                // names the type and the JSON.
                moshi.adapter(type).fromJson(json)
                fail("$type accepted $json")
            } catch (expected: JsonDataException) {
            }
        }
        // Optional fields may be missing or null and unknown ones are skipped; a missing image
        // title defaults to "".
        val zone = moshi.adapter(ZoneDTO::class.java).fromJson(
            """{"id":"z","asAves":null,"novo":[1],"roteiros":[{"numero":2,"imaxes":[{"imaxe":"i"}]}]}""")!!
        // bird is null here, and the zone still parses although its route gives only numero and
        // the route's image gives only imaxe.
        assertNull(zone.bird)
        assertEquals(2, zone.routes!!.single().number)
        assertEquals(ImageDTO("", "i"), zone.routes!!.single().images!!.single())
    }

    @Test
    fun parcelablesComeBackEqualFromAParcel() {
        // The copies below set idRoute, idZone and title to null, so both the filled and the null
        // form of these fields pass through the parcel.
        val image = Image(3, "z", 7, 1, "title", "url")
        // Several types appear twice, once filled and once with their nullable fields null. Route
        // also carries nested lists of images and file names and two doubles, which must all come
        // back in the same order.
        val values = listOf<Parcelable>(
            Route(1, "z", 2, "t", "b", "d", "tr", "m", "ty", "bt", "df", "du", listOf(image, image.copy(idRoute = null)),
                listOf("a.kmz", "b.kmz"), 43.5, -8.25),
            Route(zoneId = "z", number = 1, title = null, body = null, distance = null, travel = null, municipalities = null,
                type = null, bestTime = null, difficulty = null, duration = null, routeFiles = null),
            image, image.copy(idZone = null, idRoute = null, title = null),
            Entry(4, 9, "z", 0, "t", "b", "e", "f"), Entry(4, null, null, 1, null, null, "e", null),
            RecommendationZone(5, "z", "r"), Specie(6, "s", "i", "c", "sc"), Specie(6, "s", null, null, null),
            WhereToSee(7, "w", "t", "i", listOf(WhereToSeeZone(8, "w", "z"), WhereToSeeZone(9, "w", "y"))),
            WhereToSee(7, "w", null, null, null), WhereToSeeZone(8, "w", "z"), RouteFile(10, 1, "a.kmz"),
        )
        for (value in values) {
            val parcel = Parcel.obtain()
            // writeParcelable records the class before the fields, which lets readParcelable
            // create the matching type.
            parcel.writeParcelable(value, 0)
            parcel.writeInt(42)
            // Rewinds to the start, because writing left the data position at the end.
            parcel.setDataPosition(0)
            // The value read back is a new object, so this passes only if the type's equals
            // compares field values, including nested lists.
            assertEquals(value, parcel.readParcelable(javaClass.classLoader, value.javaClass))
            // Nothing written is left unread or read twice.
            assertTrue(parcel.readInt() == 42)
            // Each pass obtains its own parcel and recycles it at the end.
            parcel.recycle()
        }
    }
}
