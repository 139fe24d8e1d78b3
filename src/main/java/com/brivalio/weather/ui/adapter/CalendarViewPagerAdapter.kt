/*
 * Builds one CalendarListFragment per string in list and passes that string as the CALENDAR_DATE
 * argument. The page count follows list.size, so changes to the list need an adapter notify.
 */
package com.brivalio.weather.ui.adapter

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.brivalio.weather.ui.fragment.CalendarListFragment

class CalendarViewPagerAdapter(val list: MutableList<String>, fragment: Fragment) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int {
        return list.size
    }

    override fun createFragment(position: Int): Fragment {
        val fragment = CalendarListFragment()
        val bundle = Bundle()
        bundle.putString("CALENDAR_DATE", list[position])
        fragment.arguments = bundle
        return fragment
    }

}
