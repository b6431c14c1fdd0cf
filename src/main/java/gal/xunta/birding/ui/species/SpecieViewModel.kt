/*
 * Holds the specie shown on the detail screen, an image link derived from it, and the close events
 * the fragment observes to navigate back.
 */
package gal.xunta.birding.ui.species

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import gal.xunta.birding.domain.Specie
import gal.xunta.birding.ui.common.Event

class SpecieViewModel(specie: Specie): ViewModel() {

    private val _specieSelected = MutableLiveData<Specie>()
    val specieSelected: LiveData<Specie>
        get() = _specieSelected

    private val _image = MutableLiveData<String>()
    val image: LiveData<String>
        get() = _image

    private val _navigateBack = MutableLiveData<Event<Boolean>>()
    val navigateBack: LiveData<Event<Boolean>>
        get() = _navigateBack

    init {
        _specieSelected.value = specie
        // The link keeps only the text before its last "&". For example, "a?x=1&y=2" becomes
        // "a?x=1", a link with no "&" is kept whole, and a null image leaves image without a
        // value.
        specie.image?.let { link ->
            _image.value = link.substringBeforeLast("&")
        }
    }

    fun onCloseClicked() {
        _navigateBack.value = Event(true)
    }
}
