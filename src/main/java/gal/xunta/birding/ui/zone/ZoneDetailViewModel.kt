/*
 * Backs a zone detail screen. On creation it publishes the zone, requests map setup and starts
 * loading the where-to-see id, bird images, a bird and entries in coroutines, while routes are
 * copied at once from the zone. User actions become one-shot Event values that the view consumes
 * for navigation, sharing and opening images or species. Sharing builds a URL that depends on the
 * `from` screen and on `whereToSeeId`, which may still be loading. `downloadFiles` downloads and
 * unzips every route file in turn before signalling the tourism app.
 */
package gal.xunta.birding.ui.zone

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import gal.xunta.birding.BuildConfig
import gal.xunta.birding.domain.Bird
import gal.xunta.birding.domain.Entry
import gal.xunta.birding.domain.Image
import gal.xunta.birding.domain.ImageType
import gal.xunta.birding.domain.Route
import gal.xunta.birding.domain.Specie
import gal.xunta.birding.domain.Zone
import gal.xunta.birding.ui.common.Event
import gal.xunta.birding.usescases.DownloadFile
import gal.xunta.birding.usescases.GetBirdsByZone
import gal.xunta.birding.usescases.GetEntriesByZone
import gal.xunta.birding.usescases.GetImageBirdsByZone
import gal.xunta.birding.usescases.GetSpecieById
import gal.xunta.birding.usescases.GetWhereToSeeZone
import gal.xunta.birding.usescases.UnzipFile
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * `whereToSeeId` is a var because a null value passed in is later filled by the lookup in
 * `getWhereToSee`.
 */
class ZoneDetailViewModel(
    private val zone: Zone,
    private var whereToSeeId: String?,
    private val from: String,
    private val getImageBirdsByZone: GetImageBirdsByZone,
    private val getBirdsByZone: GetBirdsByZone,
    private val getEntriesByZone: GetEntriesByZone,
    private val getWhereToSeeZone: GetWhereToSeeZone,
    private val getSpecieById: GetSpecieById,
    private val downloadFile: DownloadFile,
    private val unzipFile: UnzipFile
) : ViewModel() {

    private val _zoneSelected = MutableLiveData<Zone>()
    val zoneSelected: LiveData<Zone> = _zoneSelected

    private val _birdsImages = MutableLiveData<List<Image>>()
    val birdsImages: LiveData<List<Image>> = _birdsImages

    private val _bird = MutableLiveData<Bird>()
    val bird: LiveData<Bird> = _bird

    private val _seeAllVisible = MutableLiveData(false)
    val seeAllVisible: LiveData<Boolean> = _seeAllVisible

    private val _entryList = MutableLiveData<List<Entry>>()
    val entryList: LiveData<List<Entry>> = _entryList

    private val _sharedZone = MutableLiveData<Event<String>>()
    val sharedZone: LiveData<Event<String>> = _sharedZone

    private val _openImage = MutableLiveData<Event<Image>>()
    val openImage: LiveData<Event<Image>> = _openImage

    private val _openSpecie = MutableLiveData<Event<Specie>>()
    val openSpecie: LiveData<Event<Specie>> = _openSpecie

    private val _routeList = MutableLiveData<List<Route>>()
    val routeList: LiveData<List<Route>> = _routeList

    private val _navigateToMapRoutes = MutableLiveData<Event<List<Route>>>()
    val navigateToMapRoutes: LiveData<Event<List<Route>>> get() = _navigateToMapRoutes

    private val _openTourismApp = MutableLiveData<Event<Boolean>>()
    val openTourismApp: LiveData<Event<Boolean>> get() = _openTourismApp

    private val _navigateToRouteDetail = MutableLiveData<Event<Int>>()
    val navigateToRouteDetail: LiveData<Event<Int>> get() = _navigateToRouteDetail

    private val _initMap = MutableLiveData<Event<Boolean>>()
    val initMap: LiveData<Event<Boolean>> get() = _initMap

    /**
     * Only `getRoutes` is synchronous, so `routeList` is already set when construction ends; the
     * other loads finish later.
     */
    init {
        _zoneSelected.value = zone
        _initMap.value = Event(true)
        getWhereToSee()
        getBirds()
        getEntries()
        getRoutes()
    }

    /**
     * A caller-supplied id skips the lookup. Otherwise the id stays null until the coroutine
     * completes, or for good if the lookup returns null.
     */
    private fun getWhereToSee() {
        whereToSeeId?.let {
            return
        } ?:run {
            viewModelScope.launch {
                val whereToSee = getWhereToSeeZone(zone.zoneId)
                whereToSeeId = whereToSee?.whereToSeeId
            }
        }
    }

    /**
     * Both calls run in one coroutine, so `bird` is published only after the image call has
     * returned.
     */
    private fun getBirds(){
        viewModelScope.launch {
            _birdsImages.value = getImageBirdsByZone(zone.zoneId, ImageType.Bird.ordinal)
            _bird.value = getBirdsByZone(zone.zoneId)
        }
    }

    private fun getEntries(){
        viewModelScope.launch {
            _entryList.value = getEntriesByZone(zone.zoneId)
        }
    }

    private fun getRoutes(){
        _routeList.value = zone.routes
    }

    /**
     * `seeAllVisible` starts as false, so it is never null here and each click flips it.
     */
    fun onSeeAllClicked() {
        _seeAllVisible.value?.let {
            _seeAllVisible.value = it.not()
        }
    }

    /**
     * No navigation event is sent when the zone has no route list.
     */
    fun onSeeMapClicked() {
        _routeList.value?.let {
            _navigateToMapRoutes.value = Event(it)
        }
    }

    /**
     * `from` is matched against the `From` enum names. `Best` and any unknown string both use the
     * best-zone URL, which never fails, while `Where` and `When` share nothing until
     * `whereToSeeId` is known.
     */
    fun onShareClicked() {
        if (from == From.Where.name) {
            getUrlWhere()?.let {
                _sharedZone.value = Event(it)
            }
        }else if (from == From.When.name) {
            getUrlWhen()?.let {
                _sharedZone.value = Event(it)
            }
        }else{
            _sharedZone.value = Event(getUrlBest())
        }
    }

    /**
     * Returns null while `whereToSeeId` is unset, so a share click in that window does nothing.
     */
    private fun getUrlWhere(): String? {
        whereToSeeId?.let {
            return "${BuildConfig.SHARE_URL}${BuildConfig.SHARE_WHERE}${getLastName(
                it
            )}/${getName()}${getLang()}"
        }
        return null
    }

    /**
     * Produces exactly the same URL as `getUrlWhere`, including the `SHARE_WHERE` segment.
     */
    private fun getUrlWhen(): String? {
        whereToSeeId?.let {
            return "${BuildConfig.SHARE_URL}${BuildConfig.SHARE_WHERE}${getLastName(
                it
            )}/${getName()}${getLang()}"
        }
        return null
    }

    private fun getUrlBest(): String {
        return "${BuildConfig.SHARE_URL}${BuildConfig.SHARE_BEST}${getName()}${getLang()}"
    }

    /**
     * The id is lowercased before `ñ` is replaced, which also catches `Ñ`. For example, "A Coruña"
     * becomes "a-coruna". Other accented letters are kept.
     */
    private fun getName(): String{
        return getLastName(zone.zoneId.lowercase().replace(" ", "-").replace("ñ","n"))
    }

    /**
     * For example, "zonas/costa.html" becomes "costa". A name without a slash is returned whole,
     * minus any ".html".
     */
    private fun getLastName(name: String): String {
        return name.removeSuffix(".html").split("/").last()
    }

    fun onImageClicked(image: Image) {
        _openImage.value = Event(image)
    }

    fun onOtherResourcesClicked() {
        downloadFiles()
    }

    fun onRouteClicked(route: Route) {
        _navigateToRouteDetail.value = Event(route.id)
    }

    /**
     * The coroutine runs on the IO dispatcher, so the result is delivered with `postValue`, not by
     * setting `value`.
     */
    fun onSpecieClicked(idSpecie: String){
        viewModelScope.launch (Dispatchers.IO){
            val specie = getSpecieById(idSpecie)
            _openSpecie.postValue(Event(specie))
        }
    }

    /**
     * Files are handled one at a time: each downloaded path is wrapped in a `File` and unzipped
     * before the next download starts. The tourism event fires only after the whole loop.
     */
    fun downloadFiles() {
        viewModelScope.launch {
            _zoneSelected.value?.routes?.forEach { route ->
                route.routeFiles?.forEach { file ->
                    downloadFile(file).let {
                        unzipFile(File(it), file)
                    }
                }
            }
            _openTourismApp.value = Event(true)
        }
    }

    /**
     * Every share URL ends with this fixed language query.
     */
    private fun getLang():String{
        return "?langId=gl_ES"
    }

    /**
     * Only the enum names matter, because `from` arrives as a String.
     */
    enum class From {
        When,
        Where,
        Best
    }
}
