/*
 * Base fragment that inflates the layout a subclass supplies, runs the subclass's initView once
 * the view exists, and then registers itself on the default EventBus. It unregisters in
 * onDestroyView and again in onDestroy. Calling bindViewModel starts two collectors on the main
 * dispatcher inside basicCoroutineScope. Emissions on baseReloadFlow run updateUI, and emissions
 * on subParamReloadFlow run updateSubEffectUI with the current sub-parameter. onDestroy cancels
 * those collectors, and a LanguageChange event re-runs configureLocalizedString.
 */
package com.selrovel.utils.mvvmBase

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.selrovel.fixture.CLFixtureManager
import com.selrovel.fixture.resetAllGroupAndFixtureColorMode
import com.selrovel.manager.CLMainManager
import com.selrovel.mesh.manager.CLMeshManager
import com.selrovel.mesh.manager.main.resetAllGroupAndPeripheralColorMode
import com.selrovel.model.CLEventBusSetupReloadFixture
import com.selrovel.model.CLEventBusSetupReloadGroup
import com.selrovel.model.LanguageChange
import com.selrovel.model.bluetoothParam.CLBluetoothParam
import com.selrovel.utils.CLProgramOperationType
import com.selrovel.widget.dialog.CLInputDialog
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

abstract class CLBaseFragment<VM : CLViewModel> : Fragment() {
    /**
     * Set in onAttach by casting the context, so a host that is not an AppCompatActivity throws
     * there; reading it before onAttach throws UninitializedPropertyAccessException.
     */
    lateinit var activity : AppCompatActivity
    lateinit var baseDialog: CLInputDialog

    abstract var viewModel: VM

    abstract fun layoutId(): Int


    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun configureLocalizedString()

    /**
     * The CoroutineScope factory adds a Job when none is given, which lets onDestroy cancel the
     * children while the scope itself stays usable.
     */
    val basicCoroutineScope = CoroutineScope(CoroutineName("CLBaseFragment"))

    open fun resetBtnLightTitle(btn: Button, param: CLBluetoothParam) {
        // The text comes from the shared CLViewModel.lightNumberValue, not from param. The
        // equality is exact, so 100f shows "100%" while 99.96f shows "100.0%".
        if(CLViewModel.lightNumberValue == 100f) {
            btn.text = "100%"
        } else {
            btn.text = String.format("%.1f%%", CLViewModel.lightNumberValue)
        }
    }

    open fun UIConfig() { }
    open fun selected(isClick: Boolean) { }
    open fun readPreset() { }

    open fun dealwithDiffient() {  }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(layoutId(), container, false)


        return view
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity = context as AppCompatActivity
    }

    override fun onStart() {
        super.onStart()

    }
    override fun onDestroyView() {
        // Guarded because onDestroy repeats the same unregister.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases any registration still held.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // Stops the flow collectors launched by bindViewModel.
        basicCoroutineScope.coroutineContext.cancelChildren()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(savedInstanceState)
        // Registering here and unregistering in onDestroyView keeps a recreated view from
        // registering twice, which EventBus rejects with an exception.
        EventBus.getDefault().register(this)

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    @Subscribe
    fun handleLanguage(language: LanguageChange) {
        configureLocalizedString()
    }

    open fun updateUI() {
        // Both branches post the same two reload events; they differ only in which manager resets
        // color modes first.
        if (CLMainManager.operationType == CLProgramOperationType.wifi) {
            CLFixtureManager.resetAllGroupAndFixtureColorMode()
            EventBus.getDefault().post(CLEventBusSetupReloadGroup())
            EventBus.getDefault().post(CLEventBusSetupReloadFixture())
        } else {
            CLMeshManager.resetAllGroupAndPeripheralColorMode()
            EventBus.getDefault().post(CLEventBusSetupReloadGroup())
            EventBus.getDefault().post(CLEventBusSetupReloadFixture())
        }
    }

    open fun updateSubEffectUI(param: CLBluetoothParam) {
        EventBus.getDefault().post(CLEventBusSetupReloadGroup())
        EventBus.getDefault().post(CLEventBusSetupReloadFixture())
    }

    open fun bindViewModel() {
        // Main dispatcher so updateUI can touch views; collect suspends until the flow ends or the
        // scope's children are cancelled.
        basicCoroutineScope.launch(Dispatchers.Main){

            viewModel.baseReloadFlow.collect {
                updateUI()
            }
        }

        // sub effect changes
        basicCoroutineScope.launch(Dispatchers.Main){
            viewModel.subParamReloadFlow.collect {

                // The emitted value is ignored; the current subParam is read from CLMainManager,
                // and nothing happens while effectParam or its subParam is null.
                CLMainManager.effectParam?.subParam?.let { subParam ->
                    updateSubEffectUI(subParam)
                }
            }
        }
    }
}
