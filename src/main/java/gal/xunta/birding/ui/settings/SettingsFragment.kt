/*
 * Shows the settings screen, where the user picks the app language and the map type or opens the
 * tutorial. A hand-written factory builds the view model, giving it five sync use cases. Each use
 * case wraps a repository that pairs a Retrofit source with a Room source on app.db. LiveData from
 * the view model is passed to the host activity through GlobalCommunicateListener, and refresh or
 * language events call updateViews to reload every label. The host must implement that listener;
 * it is cleared on detach, so later null-safe calls do nothing.
 */
package gal.xunta.birding.ui.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import gal.xunta.arqmob.model.AmDialogItem
import gal.xunta.arqmob.utils.AmDialogUtils
import gal.xunta.birding.R
import gal.xunta.birding.data.api.species.SpeciesRetrofitDataSource
import gal.xunta.birding.data.api.whenToSee.WhenToSeeRetrofitDataSource
import gal.xunta.birding.data.api.whereToSee.WhereToSeeRetrofitDataSource
import gal.xunta.birding.data.api.zones.ZoneRetrofitDataSource
import gal.xunta.birding.data.database.species.SpeciesRoomDataSource
import gal.xunta.birding.data.database.whenToSee.WhenToSeeRoomDataSource
import gal.xunta.birding.data.database.whereToSee.WhereToSeeRoomDataSource
import gal.xunta.birding.data.database.zones.ZoneRoomDataSource
import gal.xunta.birding.data.repository.SpeciesRepository
import gal.xunta.birding.data.repository.WhenToSeeRepository
import gal.xunta.birding.data.repository.WhereToSeeRepository
import gal.xunta.birding.data.repository.ZonesRepository
import gal.xunta.birding.data.utils.Language
import gal.xunta.birding.data.utils.PreferencesUtils
import gal.xunta.birding.databinding.FragmentSettingsBinding
import gal.xunta.birding.domain.utils.ContextUtils
import gal.xunta.birding.domain.utils.setConfiguredLanguage
import gal.xunta.birding.ui.common.GlobalCommunicateListener
import gal.xunta.birding.ui.common.app
import gal.xunta.birding.ui.tutorial.TutorialActivity
import gal.xunta.birding.usescases.SyncBestZones
import gal.xunta.birding.usescases.SyncSpecies
import gal.xunta.birding.usescases.SyncWhenToSee
import gal.xunta.birding.usescases.SyncWhereToSee
import gal.xunta.birding.usescases.SyncZones
import java.util.Locale

class SettingsFragment : Fragment() {
    // region Properties

    private var listener: GlobalCommunicateListener? = null
    /**
     * Set only in onViewCreated, so calling retrySync before the view exists throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: SettingsViewModel
    lateinit var binding: FragmentSettingsBinding

    // endregion

    // region LifeCycle

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without the container, so the root gets no layout params from a parent.
        binding = FragmentSettingsBinding.inflate(inflater)
        return binding.root
    }

    /**
     * Needed because the factory casts SettingsViewModel to the requested type U without checking
     * it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // create ViewModel
        val factory = object : ViewModelProvider.Factory {
            // Ignores modelClass and always builds a SettingsViewModel. syncZones and
            // syncBestZones each get their own ZonesRepository instance.
            override fun <U: ViewModel> create(modelClass: Class<U>): U {
                return SettingsViewModel(
                    syncSpecies = SyncSpecies(
                        SpeciesRepository(
                            SpeciesRetrofitDataSource(),
                            SpeciesRoomDataSource(app.db)
                        )
                    ),
                    syncWhenToSee = SyncWhenToSee(
                        WhenToSeeRepository(
                            WhenToSeeRetrofitDataSource(),
                            WhenToSeeRoomDataSource(app.db)
                        )
                    ),
                    syncWhereToSee = SyncWhereToSee(
                        WhereToSeeRepository(
                            WhereToSeeRetrofitDataSource(),
                            WhereToSeeRoomDataSource(app.db)
                        )
                    ),
                    syncZones = SyncZones(
                        ZonesRepository(
                            ZoneRetrofitDataSource(),
                            ZoneRoomDataSource(app.db)
                        )
                    ),
                    syncBestZones = SyncBestZones(
                        ZonesRepository(
                            ZoneRetrofitDataSource(),
                            ZoneRoomDataSource(app.db)
                        )
                    ),
                ) as U
            }
        }
        // With the fragment as owner, the factory runs only when no SettingsViewModel is stored
        // for this fragment yet.
        viewModel = ViewModelProvider(this, factory).get(SettingsViewModel::class.java)
        binding.vm = viewModel
        // Lets the layout's bindings to vm observe LiveData for as long as the view lives.
        binding.lifecycleOwner = viewLifecycleOwner

        // receiving data from viewModel
        viewModel.loadingState.observe(viewLifecycleOwner) {
            listener?.onChangeLoadingState(it)
        }
        viewModel.loading.observe(viewLifecycleOwner) {
            listener?.onShowLoad(it)
        }
        viewModel.refreshValueViews.observe(viewLifecycleOwner) {
            // updateViews runs only when contentIfNotHandled gives a non-null value.
            it.contentIfNotHandled?.apply {
                updateViews()
            }
        }
        // The locale calls come before updateViews, so the getString lookups in updateViews happen
        // after the context is updated. The host is told last, after this screen has relabelled
        // itself.
        viewModel.changeLang.observe(viewLifecycleOwner) { event ->
            event.contentIfNotHandled?.let { language ->
                context?.let {
                    it.setConfiguredLanguage()
                    // Only the language code is used, so "es" gives Locale("es"); the region
                    // string held in Language is not read here.
                    val locale = Locale(language.code)
                    ContextUtils.updateLocale(it, locale)
                }

                updateViews()

                // communicate language changed
                listener?.onLanguageChanged()
            }
        }
        viewModel.showError.observe(viewLifecycleOwner) { error ->
            listener?.onShowError(error)
        }

        // set listeners
        binding.llLang.setOnClickListener { showDialogChangeLang() }
        binding.llMapType.setOnClickListener { showDialogChangeMapType() }
        // Opens the tutorial as a separate activity; this fragment stays in place underneath it.
        binding.tvHelp.setOnClickListener { startActivity(Intent(context, TutorialActivity::class.java)) }
    }

    /**
     * Sets the toolbar title each time the fragment returns to the foreground.
     */
    override fun onResume() {
        super.onResume()

        // set up toolbar
        listener?.onUpdateToolbar(getString(R.string.settings_fragment_title), true)
    }

    // endregion

    // region Attach / Detach

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails fast on attach, so every listener?. call elsewhere can only be null after detach.
        if (context is GlobalCommunicateListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement GlobalCommunicateListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Asks the host to hide its navigation before the reference is dropped; after this line no
        // callback reaches the host.
        listener?.hideAppNavigation(false)
        listener = null
    }

    // endregion

    // region Internal methods

    fun retrySync() {
        // Public entry point for the host; it needs onViewCreated to have run first.
        viewModel.retrySync()
    }

    private fun setLanguageText(languageCode: String) {
        // Any code other than "es" or "en", including "gl", shows the Galician label.
        val language = when (languageCode) {
            "es" -> getString(R.string.settings_language_spanish)
            "en" -> getString(R.string.settings_language_english)
            else -> getString(R.string.settings_language_galician)
        }

        // The label is handed to the view model rather than written to the binding directly.
        viewModel.setLanguageText(language)
    }

    private fun setMapTypeText(mapType: MapType) {
        val mapTypeStr = when (mapType) {
            MapType.Standard -> getString(R.string.settings_type_standard)
            MapType.Satellite -> getString(R.string.settings_type_satellite)
        }

        viewModel.setMapTypeText(mapTypeStr)
    }

    /**
     * Does nothing when the fragment has no context. Each of the three rows is pre-checked when
     * its code matches the stored language.
     */
    private fun showDialogChangeLang() {
        context?.let {
            val language = PreferencesUtils.getLanguage(it)

            val languageItems = mutableListOf<AmDialogItem>()
            languageItems.add(
                AmDialogItem(
                    1,
                    getString(R.string.settings_language_galician),
                    language.code == "gl"
                )
            )
            languageItems.add(
                AmDialogItem(
                    2,
                    getString(R.string.settings_language_spanish),
                    language.code == "es"
                )
            )
            languageItems.add(
                AmDialogItem(
                    3,
                    getString(R.string.settings_language_english),
                    language.code == "en"
                )
            )

            // pos indexes languageItems and the row id picks the Language. For example, the second
            // row has id 2 and gives Language("es", its title, "es_ES"). The title is the label
            // shown in the current language.
            AmDialogUtils.showDialogList(
                activity,
                languageItems,
                getString(R.string.select_language),
                { dialog, pos ->
                    val languageClicked = when (languageItems[pos].id) {
                        1 -> Language("gl", languageItems[pos].title, "gl_ES")
                        2 -> Language("es", languageItems[pos].title, "es_ES")
                        3 -> Language("en", languageItems[pos].title, "en_US")
                        else -> Language("gl", languageItems[pos].title, "gl_ES")
                    }
                    // The preference is not changed here; the change is passed to viewModel.sync.
                    viewModel.sync(languageClicked)
                    dialog.dismiss()
                },
                true
            )
        }
    }

    /**
     * Re-reads every label from its resource id, so the texts follow whatever locale is active
     * when this is called.
     */
    private fun updateViews() {
        binding.tvLangTitle.setText(R.string.language)
        binding.tvChooseLangTitle.setText(R.string.select_language)
        binding.tvMapTypeTitle.setText(R.string.map_type)
        binding.tvChooseMapType.setText(R.string.map_type)
        binding.tvHelp.setText(R.string.show_help)

        // Unlike getLanguage, getMapType is called without a context, so the map type label is set
        // even when the context is null.
        setMapTypeText(PreferencesUtils.getMapType())

        // The language label is refreshed only while attached, because reading the language needs
        // a context.
        context?.let {
            setLanguageText(PreferencesUtils.getLanguage(it).code)
        }

        // Called with the same back arrow as in onResume, so only the title text changes.
        listener?.onUpdateToolbar(getString(R.string.settings_fragment_title), true)
    }

    /**
     * Rows have ids 1 for Standard and 2 for Satellite; the stored type decides which row starts
     * checked.
     */
    private fun showDialogChangeMapType() {
        val mapType = PreferencesUtils.getMapType()

        val mapTypeItems = mutableListOf<AmDialogItem>()
        mapTypeItems.add(AmDialogItem(
            1,
            getString(R.string.settings_type_standard),
            mapType == MapType.Standard
        ))
        mapTypeItems.add(AmDialogItem(
            2,
            getString(R.string.settings_type_satellite),
            mapType == MapType.Satellite
        ))

        AmDialogUtils.showDialogList(
            activity,
            mapTypeItems,
            getString(R.string.map_type),
            { dialog, pos ->
                when (mapTypeItems[pos].id) {
                    // Only ids 1 and 2 are handled. Any other id just closes the dialog without
                    // changing the map type.
                    1 -> viewModel.updateMapType(MapType.Standard)
                    2 -> viewModel.updateMapType(MapType.Satellite)
                }
                // The dialog is closed after each tap, whether or not a map type was chosen.
                dialog.dismiss()
            },
            true
        )
    }

    // endregion
}
