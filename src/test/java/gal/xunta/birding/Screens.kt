package gal.xunta.birding

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import gal.xunta.birding.data.utils.PreferencesUtils
import gal.xunta.birding.ui.MainActivity

/** The main screen and its views as a user reaches and sees them. */
object Screens {
    /** First sync, tutorial closed, then the given bottom-navigation section tapped. */
    fun openSection(itemId: Int): MainActivity {
        // Starts from the main screen that openMain returns; the tutorial flag is stored as false
        // before the tap.
        val main = openMain()
        PreferencesUtils.saveShowTutorial(false)
        main.findViewById<View>(itemId).performClick()
        // performClick returns before navigation settles, so this waits; it relies on each
        // bottom-navigation item id matching its destination id.
        waitUntil { destination(main) == itemId }
        return main
    }

    fun destination(main: MainActivity) = main.nav.currentDestination?.id

    /** The argument the current screen was opened with. */
    fun arg(main: MainActivity, key: String) = main.nav.currentBackStackEntry?.arguments?.get(key)

    /** The view of the screen on show. */
    fun screen(main: MainActivity): View = main.shown.requireView()

    /**
     * Root first, then each child's subtree in child order, depth-first; a view that is not a
     * ViewGroup yields only itself.
     */
    fun views(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** Texts of the shown text views under root. */
    fun texts(root: View): List<String> =
        views(root).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }

    /** Taps the row or button showing text, as a user does. */
    fun tap(root: View, text: String) {
        // Throws NoSuchElementException if no shown text view has exactly this text.
        var view: View? = views(root).first { it is TextView && it.isShown && it.text.toString() == text }
        // A row's label usually has no listener of its own, so the click goes to the nearest
        // ancestor that has one.
        while (!view!!.hasOnClickListeners()) view = view.parent as View
        view.performClick()
    }
}
