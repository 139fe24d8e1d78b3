/*
 * View extensions that wire a ViewPager2 to a fragment list and to a MagicIndicator title row, set
 * up a RecyclerView, and silence long presses on bottom-navigation items. None of them removes
 * what it adds, so calling one twice on the same view adds a second callback or decoration.
 */
package com.garrilix.mvvm.ext

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import net.lucode.hackware.magicindicator.MagicIndicator

/** Pages the given fragments, hosted by [activity]. */
fun ViewPager2.init(activity: FragmentActivity, fragments: List<Fragment>) {
    // Positions map straight to list indexes, and the count is read from the list each time.
    adapter = object : FragmentStateAdapter(activity) {
        override fun getItemCount() = fragments.size
        override fun createFragment(position: Int) = fragments[position]
    }
}

/**
 * Shows [titles] (text items; others show nothing) as the title row that follows [viewPager] and
 * switches it on tap, and calls [action] with each selected page. [adjustMode] and [mode] are the
 * layout and indicator modes callers pass; the plain row shares the width in any case.
 */
fun MagicIndicator.bindViewPager2(
    viewPager: ViewPager2,
    titles: List<*> = emptyList<Any>(),
    adjustMode: Boolean = false,
    mode: Int = 0,
    action: (Int) -> Unit = {}
) {
    // Only text items are kept, so ["A", 1, "B"] shows two titles, and the indexes after a dropped
    // item shift.
    setTitles(titles.filterIsInstance<CharSequence>())
    setOnTitleClickListener { viewPager.currentItem = it }
    // Marks the current page at once, before any change event arrives.
    onPageSelected(viewPager.currentItem)
    viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            this@bindViewPager2.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            this@bindViewPager2.onPageSelected(position)
            // action runs after the indicator has moved to the page.
            action(position)
        }

        override fun onPageScrollStateChanged(state: Int) {
            this@bindViewPager2.onPageScrollStateChanged(state)
        }
    })
}

/** Sets the layout manager and adapter, with divider lines between items when [dividerLine]. */
fun RecyclerView.bindRecyclerView(
    layoutManager: RecyclerView.LayoutManager,
    adapter: RecyclerView.Adapter<*>,
    dividerLine: Boolean = true
) {
    this.layoutManager = layoutManager
    this.adapter = adapter
    if (dividerLine) addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
}

/** Keeps a long press on these items from popping up their tooltips. */
fun BottomNavigationView.setBottomNavigationItems(vararg ids: Int) {
    // The first child is taken as the menu view; anything that is not a ViewGroup ends the call
    // silently.
    val menuView = getChildAt(0) as? android.view.ViewGroup ?: return
    // The smaller count bounds the loop when menu items and item views differ.
    for (i in 0 until minOf(menu.size(), menuView.childCount)) {
        // Returning true consumes the long press, so the default tooltip never shows.
        if (menu.getItem(i).itemId in ids) menuView.getChildAt(i).setOnLongClickListener { true }
    }
}
