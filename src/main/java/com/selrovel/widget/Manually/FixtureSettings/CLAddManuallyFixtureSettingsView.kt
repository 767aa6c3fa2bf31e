/*
 * Hosts a one-row RecyclerView whose row holder is given the current fixture. The holder's
 * inputTextChange callbacks, which carry the last input address and a validity flag, are forwarded
 * to this view's delegate. The fixture field is read only when the row binds, so after assigning
 * it, callers must call clear to push it to the row. setupAdapter runs before the adapter is
 * attached in UIConfig.
 */
package com.selrovel.widget.Manually.FixtureSettings

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selrovel.R
import com.selrovel.model.CLFixtureDBEntity
import com.selrovel.utils.viewHolder.CLAddMauallyFixtureSettingsViewHolder
import com.selrovel.utils.viewHolder.CLAddMauallyFixtureSettingsViewHolderDelegate

class CLAddManuallyFixtureSettingsView : ConstraintLayout {
    constructor(context: Context, attributes: AttributeSet) : super(context, attributes) {
        val layoutInflater = LayoutInflater.from(context)
        layoutInflater.inflate(R.layout.layout_add_manually_fixture_settings, this)
        UIConfig()
    }

    /**
     * Starts as null; whatever this holds is handed to the row holder on each bind.
     */
    var fixture: CLFixtureDBEntity? = null
    lateinit var adapter: RecyclerView.Adapter<CLAddMauallyFixtureSettingsViewHolder>

    var delegate: CLAddManuallyFixtureSettingsViewDelegate? = null

    @SuppressLint("NotifyDataSetChanged")
    fun clear() {
        // Forces the single row to rebind, which gives it the current fixture and a fresh
        // forwarding delegate again.
        adapter.notifyDataSetChanged()
    }

    private fun UIConfig() {
        setupAdapter()
        findViewById<RecyclerView>(R.id.add_manually_fixture_settings_recycler_view).adapter = adapter
        findViewById<RecyclerView>(R.id.add_manually_fixture_settings_recycler_view).layoutManager = LinearLayoutManager(context)
    }

    private fun setupAdapter() {
        adapter = object : RecyclerView.Adapter<CLAddMauallyFixtureSettingsViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CLAddMauallyFixtureSettingsViewHolder {
                return CLAddMauallyFixtureSettingsViewHolder(LayoutInflater.from(context).inflate(R.layout.item_settings_start_address, parent, false))
            }

            override fun onBindViewHolder(holder: CLAddMauallyFixtureSettingsViewHolder, position: Int) {
                holder.fixture = fixture
                // A new forwarding object is built on each bind. It looks up delegate only when
                // called, so a delegate set later still receives events, and a null one drops
                // them.
                holder.delegate = object : CLAddMauallyFixtureSettingsViewHolderDelegate {
                    override fun inputTextChange(lastInputAddress: Short, startAddressIsValid: Boolean) {
                        delegate?.inputTextChange(lastInputAddress, startAddressIsValid)
                    }

                }
            }

            override fun getItemCount(): Int {
                // There is always exactly one row, even while fixture is null.
                return 1
            }

        }
    }


}
