/*
 * Shows a five-page tutorial and, when the user closes it, saves a preference so it is not shown
 * again. onCreate inflates the layout and reads the FROM_SPLASH extra. It then builds the pages
 * and passes them to the tutorial view along with a close handler. That handler saves the
 * preference, starts MainActivity only in the splash case, and always finishes this activity.
 */
package gal.xunta.birding.ui.tutorial

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import gal.xunta.arqmob.model.AmTutorialItem
import gal.xunta.birding.R
import gal.xunta.birding.data.utils.PreferencesUtils
import gal.xunta.birding.databinding.ActivityTutorialBinding
import gal.xunta.birding.domain.utils.setConfiguredLanguage
import gal.xunta.birding.ui.MainActivity

class TutorialActivity : AppCompatActivity() {

    private lateinit var binding: ActivityTutorialBinding
    /**
     * Stays false when the intent has no extras or lacks the FROM_SPLASH key, so closing then only
     * finishes back to the screen that opened the tutorial.
     */
    private var fromSplash = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTutorialBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setConfiguredLanguage()

        intent?.extras?.let {
            fromSplash = it.getBoolean(FROM_SPLASH, false)
        }

        // Insertion order is page order. Each page pairs a drawable, title, text and button label,
        // and only the fifth page uses the finish label instead of next.
        val tutorialItems = mutableListOf<AmTutorialItem>()
        tutorialItems.add(
            AmTutorialItem(
                R.drawable.ic_tutorial_one,
                getString(R.string.tutorial_title_1),
                getString(R.string.tutorial_text_1),
                getString(R.string.next)
            )
        )
        tutorialItems.add(
            AmTutorialItem(
                R.drawable.ic_tutorial_two,
                getString(R.string.tutorial_title_2),
                getString(R.string.tutorial_text_2),
                getString(R.string.next)
            )
        )
        tutorialItems.add(
            AmTutorialItem(
                R.drawable.ic_tutorial_three,
                getString(R.string.tutorial_title_3),
                getString(R.string.tutorial_text_3),
                getString(R.string.next)
            )
        )
        tutorialItems.add(
            AmTutorialItem(
                R.drawable.ic_tutorial_four,
                getString(R.string.tutorial_title_4),
                getString(R.string.tutorial_text_4),
                getString(R.string.next)
            )
        )
        tutorialItems.add(
            AmTutorialItem(
                R.drawable.ic_tutorial_five,
                getString(R.string.tutorial_title_5),
                getString(R.string.tutorial_text_5),
                getString(R.string.finish)
            )
        )

        binding.tutorial.setItems(tutorialItems, this)

        binding.tutorial.setOnCloseActionClickListener {
            PreferencesUtils.saveShowTutorial(false)
            // NEW_TASK combined with CLEAR_TASK clears the existing task before MainActivity
            // starts, so Back cannot return to this tutorial or the screens beneath it.
            if (fromSplash) {
                val intent = Intent(this, MainActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
                startActivity(intent)
            }
            finish()
        }
    }

    companion object {
        const val FROM_SPLASH = "from_splash"
    }
}
