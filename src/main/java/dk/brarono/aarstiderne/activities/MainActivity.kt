/*
 * Hosts the home screen built by HomeViewModel and forwards lifecycle, menu, back and rating
 * callbacks to it. onCreate must run first because it assigns the lateinit view model that every
 * other override uses. The inflated view must contain a Toolbar with id toolbar, which becomes the
 * action bar with its title hidden. As the RatingListener, the activity turns the rating prompt's
 * two outcomes into intents: one opens the app's store page, the other an email composer.
 */
package dk.brarono.aarstiderne.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v7.widget.Toolbar
import android.view.Menu
import android.view.MenuItem
import android.view.View

import com.aarstiderne.android.R

import dk.brarono.aarstiderne.MainApplication
import dk.brarono.aarstiderne.viewmodels.RatingPopupViewModel
import dk.brarono.aarstiderne.viewmodels.meals.HomeViewModel

class MainActivity : BaseActivity(), RatingPopupViewModel.RatingListener {
    private lateinit var _mainViewModel: HomeViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _mainViewModel = HomeViewModel(this, this)
        val view = _mainViewModel.createView(layoutInflater) as View
        setContentView(view)
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the rating prompt is checked each time the screen returns to
        // the foreground.
        _mainViewModel.showRatingIfDue()
    }

    override fun onSessionChecked() {
        _mainViewModel.onShow()
    }

    override fun onStop() {
        super.onStop()
        _mainViewModel.destroy()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_mypage, menu)

        // Hide all menu items.
        val max = menu.size() - 1
        // For an empty menu max is -1 and 0..-1 is empty, so nothing is touched; for three items
        // it hides indices 0 to 2.
        for (i in 0..max) {
            menu.getItem(i).isVisible = false
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The view model gets first pick; only when it returns false does the default handling
        // run.
        return _mainViewModel.handleMenuItem(item) || super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        return _mainViewModel.prepareMenu(this, menu) || super.onPrepareOptionsMenu(menu)
    }

    override fun onBackPressed() {
        if (_mainViewModel.dismissSheetIfOpen()) {
            // Ignore "onBackPressed" if the bottom-sheet is expanded
            return
        }
        super.onBackPressed()
    }

    override fun openStoreListing() {
        val url = "https://play.google.com/store/apps/details?id=com.aarstiderne.android"
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        startActivity(intent)
    }

    /**
     * Opens an email composer with a fixed recipient and subject.
     */
    override fun sendFeedbackEmail() {
        val recipients = "feedback@harvest.example"
        val appLabel = "Harvest Android v2.2.2 (370)"
        val subject = "[$appLabel] Feedback"
        val intent = Intent(Intent.ACTION_SENDTO)
        intent.data = Uri.parse("mailto:")
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(recipients))
        if (subject.isNotEmpty()) {
            intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        }
        val context = MainApplication.getAppContext()
        val packageManager = context.packageManager
        // resolveActivity returns null when no installed app handles mailto, and the method then
        // does nothing instead of failing in startActivity.
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        }
    }
}
