/*
 * Builds the pager adapter whose pages follow the view model's diffientSourceArr, with one
 * fragment per entry, and refreshes the pager after that list changes.
 */
package com.selrovel.fragment.ColorController

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

fun CLColorControlFragment.initContent() {
    fragmentPagerAdapter = object : FragmentStateAdapter(this) {
        override fun getItemCount(): Int {
            return viewModel.diffientSourceArr.size
        }
        override fun createFragment(position: Int): Fragment {
            val tabType = viewModel.diffientSourceArr[position]
            val spefFragment = viewModel.getSpecificFragment(tabType)
            return spefFragment
        }
        // Item ids come from each entry's hash, so when the list is replaced, pages for entries
        // still present keep their fragments and the others are dropped.
        override fun getItemId(position: Int): Long {
            return viewModel.diffientSourceArr[position].hashCode().toLong()
        }
        override fun containsItem(itemId: Long): Boolean {
            return viewModel.diffientSourceArr.any { it.hashCode().toLong() == itemId }
        }
    }
    // An offscreen limit equal to the page count keeps every tab's fragment alive.
    scrollViewPager.setOffscreenPageLimit(viewModel.diffientSourceArr.size)
    scrollViewPager.setAdapter(fragmentPagerAdapter)
}
fun CLColorControlFragment.resetContentVp() {
    fragmentPagerAdapter.notifyDataSetChanged()
    scrollViewPager.setOffscreenPageLimit(viewModel.diffientSourceArr.size)
}
