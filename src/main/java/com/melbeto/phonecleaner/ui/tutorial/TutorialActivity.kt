/*
 * Shows the first-run tutorial in a horizontal ViewPager2 filled from the view model's pages. Next
 * advances a page, or on the last page clears the first-install flag and opens the splash screen,
 * which is also what skip does. onCreate goes straight to the splash screen when that flag is
 * already false, although the pager setup below it still runs before the activity closes.
 */
package com.melbeto.phonecleaner.ui.tutorial

import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.melbeto.phonecleaner.R
import com.melbeto.phonecleaner.base.BaseActivity
import com.melbeto.phonecleaner.ui.SplashActivity
import adapters.TutorialAdapter
import app.ads.AdViewUtils
import ui.listener.DialogClickListener
import app.ui.binding.TutorialBaseBinding
import app.ui.tutorial.TutorialPageListener
import app.util.AppUtilsKt
import applock.viewmodel.TutorialViewModel

class TutorialActivity : BaseActivity(), DialogClickListener {
    lateinit var mBinding: TutorialBaseBinding
    /**
     * Created on first access in onCreate; the provider returns the same instance across
     * configuration changes.
     */
    private val viewModel: TutorialViewModel by lazy {
        ViewModelProvider(this)[TutorialViewModel::class.java]
    }
    /**
     * Must be set in onCreate before any tap, since the btn_next branch reads its itemCount.
     */
    lateinit var tutorialAdapter: TutorialAdapter

    override fun onClick(view: View?, event: MotionEvent?) {
        when (view?.id) {
            R.id.btn_next -> {
                val tutorialPager = mBinding.tutorialPager
                // With three pages, item 0 moves to item 1, while item 2 gives 3 < 3, so the
                // tutorial ends.
                if (tutorialPager.currentItem + 1 < tutorialAdapter.itemCount) {
                    tutorialPager.setCurrentItem(tutorialPager.currentItem + 1)
                } else {
                    // Writing false makes the check in onCreate send later launches directly to
                    // the splash screen.
                    AppUtilsKt.setPreferenceBoolean("is_first_install_app", false)
                    val intent = Intent(this, SplashActivity::class.java)
                    startActivity(intent)
                    finish()
                }
            }

            R.id.btn_skip -> {
                AppUtilsKt.setPreferenceBoolean("is_first_install_app", false)
                val intent = Intent(this, SplashActivity::class.java)
                startActivity(intent)
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_tutorial)

        // The default of true means a fresh install with no stored value sees the tutorial.
        if (!AppUtilsKt.getPreferenceBoolean("is_first_install_app", true)) {
            val intent = Intent(this, SplashActivity::class.java)
            startActivity(intent)
            finish()
        }

        tutorialAdapter = TutorialAdapter(this, viewModel.tutorials)
        with(mBinding.tutorialPager) {
            adapter = tutorialAdapter
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            registerOnPageChangeCallback(TutorialPageListener(this@TutorialActivity))
        }

        AppUtilsKt.attachTouchHandler(mBinding.btnNext, this)
        AppUtilsKt.attachTouchHandler(mBinding.skipButton, this)

        AdViewUtils.setViewSizeDefaults(mBinding.btnNext, 250)
    }
}
