/*
 * Holds the state of the image screen: the image given at construction, its title converted once
 * from HTML to plain text in init, and the one-shot back-navigation events posted by
 * onCloseClicked.
 */
package gal.xunta.birding.ui.image

import android.os.Build
import android.text.Html
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import gal.xunta.birding.domain.Image
import gal.xunta.birding.ui.common.Event

class ImageViewModel(private val image: Image) : ViewModel() {

    private val _imageSelected = MutableLiveData<Image>()
    val imageSelected: LiveData<Image> = _imageSelected

    private val _title = MutableLiveData<String>()
    val title: LiveData<String> = _title

    private val _navigateBack = MutableLiveData<Event<Boolean>>()
    val navigateBack: LiveData<Event<Boolean>> = _navigateBack

    init {
        _imageSelected.value = image
        _title.value = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // For example, a title of "Gull &amp; <i>tern</i>" becomes "Gull & tern". The
            // one-argument call below serves releases before N.
            Html.fromHtml(image.title, Html.FROM_HTML_MODE_COMPACT).toString()
        } else {
            Html.fromHtml(image.title).toString()
        }
    }

    fun onCloseClicked() {
        _navigateBack.value = Event(true)
    }
}
