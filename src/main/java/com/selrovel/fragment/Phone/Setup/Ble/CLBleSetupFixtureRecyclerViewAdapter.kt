/*
 * Supplies the rows of the setup screen's fixture list from one of two global lists:
 * CLMainManager.guideFixtureArr while CLMainManager.isGuiding is true, otherwise
 * CLMeshManager.notJoinGroupPeripheralsList. Item count and binding both read the same flag, so
 * both follow the same list. In the peripheral case, a tap on a row acts on the peripheral's
 * connection status, and the blink button flips the model's blink flag and passes it to the mesh
 * manager. The holder draws a row from either model type using the same visual rules. The fragment
 * is held weakly, so selecting a peripheral does nothing once the fragment has been collected.
 */
package com.selrovel.fragment.Phone.Setup.Ble

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.selrovel.Extension.setCornerRadius
import com.selrovel.R
import com.selrovel.fragment.Phone.Setup.Main.CLSetupFragment
import com.selrovel.manager.CLMainManager
import com.selrovel.mesh.manager.CLMeshManager
import com.selrovel.mesh.manager.main.manuallyReconnect
import com.selrovel.mesh.manager.main.resetBlinkStatus
import com.selrovel.model.CLFixtureDBEntity
import com.selrovel.model.CLPeripheralModel
import com.selrovel.utils.CLBluetoothPeripheralConnectStatus
import com.selrovel.utils.CLFixtureErrorType
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.static_utils.progressHUD_showError
import com.yanzhenjie.recyclerview.SwipeRecyclerView

import java.lang.ref.WeakReference

/**
 * The context inflates rows and resolves strings and colors. The fragment is only read when a row
 * is tapped, to reach its view model and its list view.
 */
class CLBleSetupFixtureRecyclerViewAdapter (val context: Context, val fragment: WeakReference<CLSetupFragment>): RecyclerView.Adapter<CLBleSetupFixtureRecyclerViewAdapter.CLBleSetupFixtureRecyclerViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CLBleSetupFixtureRecyclerViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_setup_fixture, parent, false)
        val holder = CLBleSetupFixtureRecyclerViewHolder(view)
        return  holder
    }

    override fun getItemCount(): Int {
        // The length comes from whichever list the guiding flag selects, matching the choice made
        // in onBindViewHolder.
        return if (CLMainManager.isGuiding) {
            CLMainManager.guideFixtureArr.size
        } else {
            CLMeshManager.notJoinGroupPeripheralsList.size
        }
    }

    override fun onBindViewHolder(holder: CLBleSetupFixtureRecyclerViewHolder, position: Int) {
        // While guiding, only the guide fixtures are shown and no click handling is set up
        if (CLMainManager.isGuiding) {
            if (CLMainManager.guideFixtureArr.size > position) {
                holder.resetFixtureValue(CLMainManager.guideFixtureArr[position])
            }
        } else {
            if (CLMeshManager.notJoinGroupPeripheralsList.size > position) {
                holder.resetPeripheralModelValue(CLMeshManager.notJoinGroupPeripheralsList[position])
            }
            // Each handler uses the position captured when this row was bound and checks the list
            // size again, so a tap after the list has shrunk below that index does nothing.
            holder.itemView.setOnClickListener {
                if (CLMeshManager.notJoinGroupPeripheralsList.size > position) {
                    val peripheralModel = CLMeshManager.notJoinGroupPeripheralsList[position]

                    // Disconnected peripherals are reconnected and connecting ones show an error
                    // toast. Any other status, such as connected, is passed on to the fragment's
                    // BLE event handler as the selected peripheral.
                    if (peripheralModel.bluetoothConnectStatus == CLBluetoothPeripheralConnectStatus.disconnect) {
                        CLMeshManager.manuallyReconnect(peripheralModel)
                    }
                    else if (peripheralModel.bluetoothConnectStatus == CLBluetoothPeripheralConnectStatus.connecting) {
                        StaticUtils.progressHUD_showError(context.getString(R.string.ble_selected_is_connecting_tips))
                    }
                    else {
                        fragment.get()?.viewModel?.bleEventHandler?.selectPeripheral(peripheralModel)

                        // Rebinding the row redraws it from the model, so any change the handler
                        // made, such as to isSelected, shows up.
                        notifyItemChanged(position)

                    }
                }
            }

            holder.moreBtn.setOnClickListener {
                // The right swipe menu is opened by finding the list inside the fragment's view,
                // since the adapter holds no reference to it.
                fragment.get()?.requireView()?.let {
                    val setupFixtureRecyclerView: SwipeRecyclerView = it.findViewById(R.id.setup_fixture_recyclerView)
                    setupFixtureRecyclerView.smoothOpenRightMenu(position)
                }
            }

            holder.blinkBtn.setOnClickListener {


                if (CLMeshManager.notJoinGroupPeripheralsList.size > position) {
                    val peripheralModel = CLMeshManager.notJoinGroupPeripheralsList[position]

                    // The flag is flipped before resetBlinkStatus is called, so the mesh manager
                    // receives the new state. For example, false becomes true and the bulb then
                    // shows as blinking.
                    peripheralModel.isBlink = peripheralModel.isBlink.not()
                    CLMeshManager.resetBlinkStatus(peripheralModel)

                    notifyItemChanged(position)

                    // The row is also repainted at once from the model, on top of the rebind
                    // requested above.
                    holder.resetPeripheralModelValue(peripheralModel)
                }
            }

        }
    }

    /**
     * Declared inner so its reset methods can use the adapter's context for colors and strings.
     */
    inner class CLBleSetupFixtureRecyclerViewHolder(view: View): RecyclerView.ViewHolder(view) {
        val warningBtn: ImageView = view.findViewById(R.id.setup_fixture_warning_btn)
        val moreBtn: ImageView = view.findViewById(R.id.setup_fixture_more_btn)
        val blinkBtn: ImageView = view.findViewById(R.id.setup_fixture_blink_btn)
        val errTxt: TextView = view.findViewById(R.id.setup_fixture_error_tips_txt)
        val numTxt: TextView = view.findViewById(R.id.setup_fixture_num_txt)
        val nameTxt: TextView = view.findViewById(R.id.setup_fixture_name_txt)
        val dmxTxt: TextView = view.findViewById(R.id.setup_fixture_dmx_txt)
        val selectGroupImg: ImageView = view.findViewById(R.id.setup_fixture_select_group_img)
        val selectBorderView: ImageView = view.findViewById(R.id.setup_fixture_border_img)


        /**
         * Paints a guide fixture row, whose health comes from its errorType.
         */
        fun resetFixtureValue(fixture: CLFixtureDBEntity) {
            if (fixture.isBlink) {
                blinkBtn.setImageResource(R.mipmap.common_blinking_bulb)
            }
            else {
                blinkBtn.setImageResource(R.mipmap.common_not_blinking_bulb)
            }

            if (fixture.isSelected) {
                selectBorderView.visibility = View.VISIBLE
                selectGroupImg.visibility = View.VISIBLE

            }
            else {
                selectBorderView.visibility = View.INVISIBLE
                selectGroupImg.visibility = View.INVISIBLE
            }

            // An iconColor of 0 means no color is set, so the tab bar color is used for the number
            // badge instead.
            if (fixture.iconColor == 0) {
                numTxt.setCornerRadius(2, context.getColor(R.color.tab_bar))
            }
            else {
                numTxt.setCornerRadius(2, fixture.iconColor)
            }

            // Only positive color numbers are shown. For example, 3 shows "3", while 0 or a
            // negative value leaves the badge text empty.
            if (fixture.colorNum > 0) {
                numTxt.text = fixture.colorNum.toString()
            }
            else {
                numTxt.text = ""
            }

            // errorType is stored as an Int and compared with the enum's ordinal. Only the normal
            // type shows the DMX text and the more button; any other value shows the warning
            // instead.
            if (CLFixtureErrorType.CLFixtureErrorTypeNormal.ordinal == fixture.errorType) {
                warningBtn.visibility = View.INVISIBLE
                errTxt.visibility = View.INVISIBLE
                dmxTxt.visibility = View.VISIBLE
                moreBtn.visibility = View.VISIBLE
            }
            else {
                warningBtn.visibility = View.VISIBLE
                errTxt.visibility = View.VISIBLE
                dmxTxt.visibility = View.INVISIBLE
                moreBtn.visibility = View.INVISIBLE
            }
            nameTxt.text = fixture.name
            dmxTxt.text = fixture.colorModeDes
        }

        /**
         * Follows the same rules as resetFixtureValue, but uses connection status in place of
         * error type, and takes the name and mode text from the peripheral's own fields.
         */
        fun resetPeripheralModelValue(peripheralModel: CLPeripheralModel) {
            if (peripheralModel.isBlink) {
                blinkBtn.setImageResource(R.mipmap.common_blinking_bulb)
            }
            else {
                blinkBtn.setImageResource(R.mipmap.common_not_blinking_bulb)
            }

            if (peripheralModel.isSelected) {
                selectBorderView.visibility = View.VISIBLE
                selectGroupImg.visibility = View.VISIBLE

            }
            else {
                selectBorderView.visibility = View.INVISIBLE
                selectGroupImg.visibility = View.INVISIBLE
            }

            if (peripheralModel.iconColor == 0) {
                numTxt.setCornerRadius(2, context.getColor(R.color.tab_bar))
            }
            else {
                numTxt.setCornerRadius(2, peripheralModel.iconColor)
            }

            if (peripheralModel.colorNum > 0) {
                numTxt.text = peripheralModel.colorNum.toString()
            }
            else {
                numTxt.text = ""
            }

            // Only a connected peripheral hides the warning. Every other status shows it and hides
            // the more button, so the swipe menu button cannot be reached.
            if (CLBluetoothPeripheralConnectStatus.connected == peripheralModel.bluetoothConnectStatus) {
                warningBtn.visibility = View.INVISIBLE
                errTxt.visibility = View.INVISIBLE
                dmxTxt.visibility = View.VISIBLE
                moreBtn.visibility = View.VISIBLE
            }
            else {
                warningBtn.visibility = View.VISIBLE
                errTxt.visibility = View.VISIBLE
                dmxTxt.visibility = View.INVISIBLE
                moreBtn.visibility = View.INVISIBLE
                // The error text is the status's own title string resource, so each status other
                // than connected shows its own message.
                errTxt.text = context.getString(peripheralModel.bluetoothConnectStatus.getTitle())
            }
            nameTxt.text = peripheralModel.currentName
            dmxTxt.text = peripheralModel.colorModelDes
        }

    }
}
