/*
 * Feeds the effect-select pager with one page per entry in viewModel.diffientSourceList, each
 * page's fragment obtained from the view model by that entry's type.
 */
package com.selrovel.fragment.Effect.Select

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.selrovel.fragment.EffectSelectFragment

fun EffectSelectFragment.initContent(){
    this.fragmentPagerAdapter = object: FragmentStateAdapter(this@initContent) {
        override fun getItemCount(): Int {
            return viewModel.diffientSourceList.size
        }

        override fun createFragment(position: Int): Fragment {
            val type = viewModel.diffientSourceList[position]
            return viewModel.getSpecificFragment(type)
        }

        // The inherited id is the position, so pages are identified by index rather than by type.
        override fun getItemId(position: Int): Long {
            return super.getItemId(position)
        }
    }
    // -1 is ViewPager2's default limit, leaving offscreen retention to RecyclerView caching.
    this.scrollViewPager.offscreenPageLimit = -1
    this.scrollViewPager.adapter = this.fragmentPagerAdapter
}

fun EffectSelectFragment.resetContent(){
    this.fragmentPagerAdapter.notifyDataSetChanged()
}
