package app.ui.tutorial

import androidx.viewpager2.widget.ViewPager2
import app.ads.AdViewUtils
import com.melbeto.phonecleaner.ui.tutorial.TutorialActivity

class TutorialPageListener(val activity: TutorialActivity) : ViewPager2.OnPageChangeCallback() {
    /**
     * Hides the skip button every time the pager starts or stops moving. The first
     * layout moves nothing, so Skip shows on the first page.
     */
    override fun onPageScrollStateChanged(state: Int) {
        AdViewUtils.hideView(activity.mBinding.skipButton)
    }
}
