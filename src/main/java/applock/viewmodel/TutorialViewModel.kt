/*
 * Supplies a fixed, ordered list of three intro tutorial pages, each pairing a drawable resource
 * with a string resource.
 */
package applock.viewmodel

import app.ads.ui.ScopedViewModel
import com.melbeto.phonecleaner.R
import com.melbeto.phonecleaner.models.IntroTutorial

class TutorialViewModel : ScopedViewModel() {

    val tutorials = listOf(
        IntroTutorial(R.drawable.ic_tutorial_1, R.string.txt_tutorial_1),
        IntroTutorial(R.drawable.ic_tutorial_2, R.string.txt_tutorial_2),
        IntroTutorial(R.drawable.ic_tutorial_4, R.string.txt_tutorial_4)
    )
}
