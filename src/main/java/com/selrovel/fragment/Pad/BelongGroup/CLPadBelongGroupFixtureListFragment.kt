/*
 * Shows the fixtures of the fragment's `group` in a swipe-menu list, where each row can toggle
 * blinking or open a right-side menu whose choice is passed to `delegate`. `initView` builds
 * everything: `fixtureRecyclerViewConfig` installs the menu creator, the menu-click handler, the
 * adapter and the divider, then the title and close handlers are set. The menu creator and the
 * click handler each build the same ordered option list (rename, setting, removeFromGroup, then
 * removeFromFixture only for `isManually` fixtures), so a menu index maps back to a status.
 * `reload` and the EventBus handler only re-notify the adapter, so they depend on `initView`
 * having created `fixtureAdapter`.
 */
package com.selrovel.fragment.Pad.BelongGroup

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.DefaultDecoration
import com.selrovel.Extension.remove
import com.selrovel.Extension.setCornerRadius
import com.selrovel.R
import com.selrovel.artnet.Manager.CLArtnetManager
import com.selrovel.artnet.Manager.resetBlinkStatus
import com.selrovel.model.CLEventBusSetupReloadFixture
import com.selrovel.model.CLFixtureDBEntity
import com.selrovel.model.CLGroupDBEntity
import com.selrovel.utils.CLFixtureErrorType
import com.selrovel.utils.CLFixtureMoreStatus
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.mvvmBase.CLBaseFragment
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe

class CLPadBelongGroupFixtureListFragment : CLBaseFragment<CLPadBelongGroupFixtureListViewModel>() {

    override var viewModel: CLPadBelongGroupFixtureListViewModel = CLPadBelongGroupFixtureListViewModel()
    override fun layoutId(): Int = R.layout.fragment_cl_pad_belong_group_fixture_list

    /*  Delegate   */
    var delegate: CLPadBelongGroupFixtureListDialogDelegate? = null

    /*  Data   */
    lateinit var fixtureAdapter: CLPadBelongGroupFixtureListViewAdapter
    var group: CLGroupDBEntity? = null

    /*  添加内部展示的Fixture菜单   */
    private fun fixtureRecyclerViewConfig() {
        fixtureRecyclerMenuConfig()
        //  点击item里的按钮
        requireView().findViewById<SwipeRecyclerView>(R.id.belong_group_fixture_list_recycler_view).setOnItemMenuClickListener { menuBridge, position ->
            //  先关闭打开的动画
            menuBridge.closeMenu()
            // `menuBridge.position` is the index of the tapped item inside the row's menu, while
            // `position` is the row; for example, tapping the third item gives 2, which selects
            // removeFromGroup.
            val itemPosition = menuBridge.position
            //  获取该item对应灯组的信息
            val fixture = group
            // Despite its name, `fixture` holds the whole group; its `fixtureList` is indexed by
            // row.
            if (fixture != null) {
                // If the list shrank after the menu was opened, the click is dropped without
                // calling the delegate.
                if (fixture.fixtureList.size > position) {
                    val theFixture = fixture.fixtureList[position]
                    //  根据Fixture是否支持删除或设置 设置MoreStatus数组
                    val moreStatus = mutableListOf(
                        CLFixtureMoreStatus.rename,
                        CLFixtureMoreStatus.setting,
                        CLFixtureMoreStatus.removeFromGroup
                    )
                    //  不能添加或者删除 一直在的灯
                    if (theFixture.isManually) { moreStatus.add(CLFixtureMoreStatus.removeFromFixture) }
                    //  根据点击position获取对应的MoreStatus
                    if (moreStatus.size > itemPosition) {
                        // The index only lines up because this list is built in the same order as
                        // the creator adds items; for a manual fixture, index 3 gives
                        // removeFromFixture, while a non-manual row has only indices 0 to 2.
                        val statusType = moreStatus[itemPosition]
                        //  发射回调
                        delegate?.click(statusType, theFixture)
                    }
                }
            }
        }
        //  配置fixture展示界面
        fixtureAdapter = CLPadBelongGroupFixtureListViewAdapter(requireContext())
        requireView().findViewById<SwipeRecyclerView>(R.id.belong_group_fixture_list_recycler_view).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<SwipeRecyclerView>(R.id.belong_group_fixture_list_recycler_view).adapter = fixtureAdapter
        //  设置间隔线
        val decoration = DefaultDecoration(this.requireContext())
        decoration.setDivider(2)
        //  设置margin
        decoration.setMargin(16, 16)
        //  设置Color
        decoration.setColor(ContextCompat.getColor(requireContext(), R.color.sep_line))
        requireView().findViewById<SwipeRecyclerView>(R.id.belong_group_fixture_list_recycler_view).addItemDecoration(decoration)
    }
    /*  Fixture MoreBtn对应的多个菜单   */
    private fun fixtureRecyclerMenuConfig() {
        // The creator runs for each row, with `i` as that row's adapter position, and rebuilds the
        // menu every time.
        val swipeMenuCreator = SwipeMenuCreator { _, swipeRightMenu, i ->
            //  0: 重命令 1: 设置 2: 从灯组删除 3: 从灯删除
            val renameItem = createMenuItem(CLFixtureMoreStatus.rename)
            val settingItem = createMenuItem(CLFixtureMoreStatus.setting)
            // This item is built for every row but only added for manual fixtures further down.
            val removeFromFixtureItem = createMenuItem(CLFixtureMoreStatus.removeFromFixture)
            val removeFromGroupItem = createMenuItem(CLFixtureMoreStatus.removeFromGroup)
            //  添加到更多菜单
            swipeRightMenu.addMenuItem(renameItem)
            swipeRightMenu.addMenuItem(settingItem)
            // This order is relied on by the index lookup in the item-menu click handler;
            // reordering here without changing that list sends the wrong status to the delegate.
            swipeRightMenu.addMenuItem(removeFromGroupItem)
            //  只有可添加可删除的灯具才可以从灯具中删除
            val fixtureList = group?.fixtureList
            // With no group or an out-of-range row, the menu keeps just the three common items.
            if (fixtureList != null && fixtureList.size > i) {
                if (fixtureList[i].isManually) {
                    swipeRightMenu.addMenuItem(removeFromFixtureItem)
                }
            }
        }
        requireView().findViewById<SwipeRecyclerView>(R.id.belong_group_fixture_list_recycler_view).setSwipeMenuCreator(swipeMenuCreator)
    }
    /*  Menu更多菜单的Item框   */
    private fun createMenuItem(status: CLFixtureMoreStatus): SwipeMenuItem {
        //  创建MenuItem
        return SwipeMenuItem(requireContext()).apply {
            // Each status supplies its own background color and localized title.
            setBackgroundColor(status.getColor(requireContext()))
            setText(status.getTitle(requireContext().resources))
            setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            textSize = 12
            // -1 is the MATCH_PARENT value, so the item fills the row height; the width is a fixed
            // 64dp converted to pixels.
            height = -1
            width = StaticUtils.dp2px(64)
        }
    }

    /*  接收重新加载fixture的通知   */
    @Subscribe
    fun handleReloadFixture(reloadFixture: CLEventBusSetupReloadFixture) {
        //  重新加载fixture数据
        GlobalScope.launch(Dispatchers.Main) {
            // Nothing is refetched; rows are rebound from whatever `group.fixtureList` holds now.
            fixtureAdapter.notifyDataSetChanged()
        }
    }

    /**
     * The list setup must run first, because it creates `fixtureAdapter`, which `reload` and the
     * event handler use.
     */
    override fun initView(savedInstanceState: Bundle?) {
        //  添加内部展示的Fixture菜单
        fixtureRecyclerViewConfig()
        //  赋值标题
        requireView().findViewById<TextView>(R.id.belong_group_fixture_list_title_txt).text = group?.name
        //  设置背景
        requireView().findViewById<View>(R.id.belong_group_fixture_list_bg_layout).setCornerRadius(4, requireContext().getColor(R.color.slider_bg))
        //  关闭当前fragment
        requireView().findViewById<ImageView>(R.id.belong_group_fixture_list_close_btn).setOnClickListener { this.remove() }
        //  配置点击dismiss事件
        requireView().findViewById<ConstraintLayout>(R.id.pad_belong_group_fixture_list_model_layout).setOnClickListener { this.remove() }
    }

    /*  刷新数据   */
    @SuppressLint("NotifyDataSetChanged")
    fun reload() {
        // Same rebind as the event handler, but it runs on the caller's thread.
        fixtureAdapter.notifyDataSetChanged()
    }

    override fun configureLocalizedString() {}

    /**
     * Being inner, the adapter reads the fragment's `group` on every call instead of keeping its
     * own copy of the list.
     */
    inner class CLPadBelongGroupFixtureListViewAdapter(val context: Context): RecyclerView.Adapter<CLPadBelongGroupFixtureListViewAdapter.CLPadBelongGroupFixtureListViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CLPadBelongGroupFixtureListViewHolder {
            val view = LayoutInflater.from(context).inflate(R.layout.item_setup_fixture, parent, false)
            return CLPadBelongGroupFixtureListViewHolder(view)
        }

        override fun getItemCount(): Int {
            // A null group or null list shows an empty list.
            return group?.fixtureList?.size ?: 0
        }

        override fun onBindViewHolder(
            holder: CLPadBelongGroupFixtureListViewHolder,
            position: Int
        ) {
            //  打开右侧更多菜单
            holder.moreBtn.setOnClickListener {
                // `position` is captured at bind time, so a row that moved without a rebind opens
                // the menu at its old index.
                requireView().findViewById<SwipeRecyclerView>(R.id.belong_group_fixture_list_recycler_view).smoothOpenRightMenu(position)
            }
            holder.blinkBtn.setOnClickListener {
                //  改变灯的闪烁状态
                val fixtureList = group?.fixtureList
                if (fixtureList != null) {
                    if (fixtureList.size > position) {
                        val fixture = fixtureList[position]
                        // The flag is flipped on the shared entity, which is then passed to
                        // `resetBlinkStatus`; only this row's views are refreshed, and the adapter
                        // is not notified.
                        fixture.isBlink = !fixture.isBlink
                        CLArtnetManager.resetBlinkStatus(fixture)
                        holder.resetFixtureValue(fixture)
                    }
                }
            }
            //  重置灯的展示状态
            val fixtureList = group?.fixtureList
            if (fixtureList != null) {
                if (fixtureList.size > position) {
                    val fixture = fixtureList[position]
                    holder.resetFixtureValue(fixture)
                }
            }
        }

        /**
         * Views are looked up once per holder; `resetFixtureValue` rewrites every one of them on
         * each bind.
         */
        inner class CLPadBelongGroupFixtureListViewHolder(view: View): RecyclerView.ViewHolder(view) {
            //  warning error btn
            val warningBtn = view.findViewById<ImageView>(R.id.setup_fixture_warning_btn)
            //  more btn
            val moreBtn = view.findViewById<ImageView>(R.id.setup_fixture_more_btn)
            //  blink btn
            val blinkBtn = view.findViewById<ImageView>(R.id.setup_fixture_blink_btn)
            //  fixture error tips
            val errTxt = view.findViewById<TextView>(R.id.setup_fixture_error_tips_txt)
            //  fixture num txt
            val numTxt = view.findViewById<TextView>(R.id.setup_fixture_num_txt)
            //  fixture name txt
            val nameTxt = view.findViewById<TextView>(R.id.setup_fixture_name_txt)
            //  fixture info
            val dmxTxt = view.findViewById<TextView>(R.id.setup_fixture_dmx_txt)
            //  Setup Fixture Select Img
            val selectGroupImg = view.findViewById<ImageView>(R.id.setup_fixture_select_group_img)
            //  Select Border View
            val selectBorderView = view.findViewById<ImageView>(R.id.setup_fixture_border_img)
            //  设置灯具的显示效果
            fun resetFixtureValue(fixture: CLFixtureDBEntity) {
                //  根据灯具闪烁状态会操作灯具背景态
                if (fixture.isBlink) {
                    // Every branch sets both states, because recycled rows would otherwise keep
                    // the previous fixture's icon.
                    blinkBtn.setImageResource(R.mipmap.common_blinking_bulb)
                } else {
                    blinkBtn.setImageResource(R.mipmap.common_not_blinking_bulb)
                }
                //  根据灯具选择状态来操作灯具选择界面显示
                if (fixture.isSelected) {
                    selectBorderView.visibility = View.VISIBLE
                    selectGroupImg.visibility = View.VISIBLE
                } else {
                    // INVISIBLE keeps the space these views take, so the row layout does not shift
                    // between selected and unselected rows.
                    selectBorderView.visibility = View.INVISIBLE
                    selectGroupImg.visibility = View.INVISIBLE
                }
                //  设置Color
                if (fixture.iconColor == 0) {
                    // An `iconColor` of 0 counts as unset and falls back to the `tab_bar` color.
                    numTxt.setCornerRadius(2, ContextCompat.getColor(context, R.color.tab_bar))
                } else {
                    numTxt.setCornerRadius(2, fixture.iconColor)
                }
                //  设置数量
                if (fixture.colorNum > 0) {
                    // For example, `colorNum` 3 shows "3"; zero or negative clears the text so a
                    // recycled row does not show a stale number.
                    numTxt.text = fixture.colorNum.toString()
                } else {
                    numTxt.text = ""
                }
                //  判断是否存在Error
                if (fixture.errorType == CLFixtureErrorType.CLFixtureErrorTypeNormal.ordinal) {
                    //  如果无Error 屏蔽warning和error
                    warningBtn.visibility = View.INVISIBLE
                    // A fixture is treated as error-free only when `errorType` equals the ordinal
                    // of `CLFixtureErrorTypeNormal`; any other value shows the warning.
                    errTxt.visibility = View.INVISIBLE
                    //  显示more btn
                    dmxTxt.visibility = View.VISIBLE
                    moreBtn.visibility = View.VISIBLE
                } else {
                    //  如果有Error 显示warning和error
                    warningBtn.visibility = View.VISIBLE
                    errTxt.visibility = View.VISIBLE
                    //  隐藏more btn
                    dmxTxt.visibility = View.INVISIBLE
                    // With an error, the more button is hidden, so its tap handler cannot open the
                    // menu for that row.
                    moreBtn.visibility = View.INVISIBLE
                }
                //  赋值Name
                nameTxt.text = fixture.name
                //  赋值颜色模式描述
                dmxTxt.text = fixture.colorModeDes
            }
        }
    }
}
