/*
 * Hands a ready-made fragment to a new activity without putting it in the intent. createIntent
 * stores the fragment in a static map under the next id and puts only the id in the intent.
 * onCreate takes it out again and shows it in a FrameLayout. The map lives only in this process.
 */
package com.garrilix.mvvm.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.example.library_mvvm.R
import com.garrilix.mvvm.base.typefaceContext

/** Hosts one fragment, handed over in-process under an id carried by the intent. */
class BaseReplaceFragmentActivity : AppCompatActivity() {

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(typefaceContext(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.content })
        // remove() hands each fragment out once; an intent without the extra reads -1, which is
        // never stored.
        val fragment = fragments.remove(intent.getIntExtra(KEY_ID, -1))
        // Without a waiting fragment (process recreated) the page has nothing to show.
        if (fragment == null) {
            // Only a fresh start finishes; with saved state the activity stays, leaving the
            // fragment manager's restored state in place.
            if (savedInstanceState == null) finish()
            return
        }
        supportFragmentManager.beginTransaction().replace(R.id.content, fragment).commit()
    }

    companion object {
        private const val KEY_ID = "fragment_id"
        private val fragments = HashMap<Int, Fragment>()
        private var nextId = 0

        fun createIntent(fragment: Fragment, context: Context?): Intent? {
            // No context means no intent, and nothing is stored.
            context ?: return null
            val id = nextId++
            fragments[id] = fragment
            return Intent(context, BaseReplaceFragmentActivity::class.java).putExtra(KEY_ID, id)
        }

        @JvmStatic
        fun start(fragment: Fragment, activity: Activity?) {
            // activity is non-null here, since createIntent returns null otherwise.
            createIntent(fragment, activity)?.let { activity!!.startActivity(it) }
        }
    }
}
