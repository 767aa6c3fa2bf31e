/*
 * Keeps app-wide state in one singleton: whether fixtures are driven over Bluetooth or Wi-Fi, weak
 * references to the two root activities, connectivity handles, the selected color-control and
 * effect types, and many lateinit parameter holders. Most of the logic is a step-by-step guide.
 * currentStepIndex points into the step list that operationType selects, and sendGuideNextStep and
 * sendGuidePreviousStep move it. A setup method then changes three sample fixtures and one sample
 * group to match the new step, and the step is published through LiveData for the screens.
 * guideStepFinish resets all guide state, and the sample entities are built in the init block.
 */
package com.selrovel.manager

import android.net.ConnectivityManager
import androidx.lifecycle.MutableLiveData
import com.selrovel.activity.Pad.WifiRoot.CLPadRootActivity
import com.selrovel.activity.Phone.Root.CLRootActivity
import com.selrovel.fixture.CLFixtureManager
import com.selrovel.model.CLCasterGelInfo
import com.selrovel.model.CLFixtureDBEntity
import com.selrovel.model.CLGroupDBEntity
import com.selrovel.model.bluetoothParam.CLBluetoothParam
import com.selrovel.utils.CLColorControlInformType
import com.selrovel.utils.CLFixtureNameType
import com.selrovel.utils.CLProgramOperationType
import com.selrovel.utils.CLWifiGuideStep
import com.selrovel.utils.ColorActivityType
import com.selrovel.utils.EffectType
import com.selrovel.utils.StaticUtils
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

object CLMainManager {

    /**
     * Selects which step list, LiveData and setup method the guide uses. Switch it only while no
     * guide runs, because currentStepIndex is shared and the two lists differ in length and order.
     */
    var operationType = CLProgramOperationType.bluetooth
    /**
     * Computed on every read, so it follows later changes to operationType.
     */
    val isWifi: Boolean get() = operationType == CLProgramOperationType.wifi
    /**
     * Has no replay and no buffer. emit suspends until every current collector has taken the
     * value, and a value emitted with no collector is dropped.
     */
    var operationWillChangeFlow = MutableSharedFlow<Unit>()

    private var PadRootActivity: WeakReference<CLPadRootActivity>? = null
    /**
     * Public access to the private PadRootActivity. Through the WeakReference the activity can
     * still be garbage-collected, so get() may return null.
     */
    var padRootActivity: WeakReference<CLPadRootActivity>?
        get() = this.PadRootActivity
        set(value) {
            this.PadRootActivity = value
        }

    /**
     * Held weakly for the same reason as padRootActivity.
     */
    var rootActivity: WeakReference<CLRootActivity>? = null

    /**
     * Starts true, so until something updates it the network counts as connected.
     */
    var networkIsConnect = true
    /**
     * Reading either lateinit before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var connectivityManager: ConnectivityManager
    lateinit var connectivityCallback: ConnectivityManager.NetworkCallback


    // BLE
    var guideBleStepData = MutableLiveData(CLWifiGuideStep.NotStart)
    var guideWifiStepFlow = MutableSharedFlow<CLWifiGuideStep>()
    /**
     * Starts at NotStart, like guideBleStepData. The step methods update only the LiveData that
     * matches operationType.
     */
    var guideWifiStepData = MutableLiveData(CLWifiGuideStep.NotStart)

    /**
     * Index shared by both step lists. 0 is NotStart, so the first sendGuideNextStep moves to 1,
     * which is Search.
     */
    var currentStepIndex = 0

    var isGuiding = false
    /**
     * Picks the setup branch. false applies what entering the new step needs; true undoes what
     * entering the following step applied.
     */
    var isPrevious = false

    /**
     * Filled only at SelectedGroup going forward, and emptied by InputGroup going back and by
     * guideStepFinish.
     */
    var guideGroupsArr = mutableListOf<CLGroupDBEntity>()
    /**
     * Fixtures not yet in the group. Order matters: Blink appends fixture1, fixture2, fixture3,
     * and InputGroup going back reinserts the first two at the front.
     */
    var guideFixtureArr = mutableListOf<CLFixtureDBEntity>()

    /**
     * Default Wi-Fi sequence of 19 steps. Unlike the Bluetooth list it has no SearchView steps and
     * ends with Add1 to Add3.
     */
    private var guideWifiStepList = listOf(
        CLWifiGuideStep.NotStart,

        CLWifiGuideStep.Search,
        CLWifiGuideStep.Blink,
        CLWifiGuideStep.Fixture1,
        CLWifiGuideStep.Fixture2,
        CLWifiGuideStep.CreateGroup,
        CLWifiGuideStep.InputGroup,
        CLWifiGuideStep.SelectedGroup,
        CLWifiGuideStep.JoinGroup1,
        CLWifiGuideStep.JoinGroup2,
        CLWifiGuideStep.JoinGroup3,
        CLWifiGuideStep.Color,
        CLWifiGuideStep.HSI_scroll,
        CLWifiGuideStep.HSI_input1,
        CLWifiGuideStep.HSI_input2,
        CLWifiGuideStep.HSI_wheel,
        CLWifiGuideStep.Add1,
        CLWifiGuideStep.Add2,
        CLWifiGuideStep.Add3,
    )

    /**
     * Default Bluetooth sequence of 18 steps, ending at HSI_wheel. At index 17, sendGuideNextStep
     * moves to 18, fails count() > 18, and finishes the guide.
     */
    private var guideBleStepList = listOf(
        CLWifiGuideStep.NotStart,
        CLWifiGuideStep.Search,
        CLWifiGuideStep.SearchView,
        CLWifiGuideStep.SearchViewConnect,
        CLWifiGuideStep.Blink,
        CLWifiGuideStep.Fixture1,
        CLWifiGuideStep.Fixture2,
        CLWifiGuideStep.CreateGroup,
        CLWifiGuideStep.InputGroup,
        CLWifiGuideStep.SelectedGroup,
        CLWifiGuideStep.JoinGroup1,
        CLWifiGuideStep.JoinGroup2,
        CLWifiGuideStep.JoinGroup3,
        CLWifiGuideStep.Color,
        CLWifiGuideStep.HSI_scroll,
        CLWifiGuideStep.HSI_input1,
        CLWifiGuideStep.HSI_input2,
        CLWifiGuideStep.HSI_wheel,
    )

    val reloadGroupFlow = MutableSharedFlow<Unit>()


    /**
     * Indexes without a check. The step methods call this only after testing that currentStepIndex
     * is below count().
     */
    fun getCurrentBleGuideStep(): CLWifiGuideStep {
        return guideBleStepList[this.currentStepIndex]
    }

    fun getCurrentWifiGuideStep(): CLWifiGuideStep {
        return guideWifiStepList[this.currentStepIndex]
    }

    /**
     * On a pad, replaces both lists with 17-step versions that drop Color, and Add2 for Wi-Fi;
     * elsewhere it changes nothing. Because the index is shared, call it before a guide starts.
     */
    fun resetGuideWifiStepList() {
        if (StaticUtils.isPad()) {
            this.guideWifiStepList = listOf(
                CLWifiGuideStep.NotStart,
                CLWifiGuideStep.Search,
                CLWifiGuideStep.Blink,
                CLWifiGuideStep.Fixture1,
                CLWifiGuideStep.Fixture2,
                CLWifiGuideStep.CreateGroup,
                CLWifiGuideStep.InputGroup,
                CLWifiGuideStep.SelectedGroup,
                CLWifiGuideStep.JoinGroup1,
                CLWifiGuideStep.JoinGroup2,
                CLWifiGuideStep.JoinGroup3,
                CLWifiGuideStep.HSI_scroll,
                CLWifiGuideStep.HSI_input1,
                CLWifiGuideStep.HSI_input2,
                CLWifiGuideStep.HSI_wheel,
                CLWifiGuideStep.Add1,
                CLWifiGuideStep.Add3,
            )
            this.guideBleStepList = listOf(
                CLWifiGuideStep.NotStart,
                CLWifiGuideStep.Search,
                CLWifiGuideStep.SearchView,
                CLWifiGuideStep.SearchViewConnect,
                CLWifiGuideStep.Blink,
                CLWifiGuideStep.Fixture1,
                CLWifiGuideStep.Fixture2,
                CLWifiGuideStep.CreateGroup,
                CLWifiGuideStep.InputGroup,
                CLWifiGuideStep.SelectedGroup,
                CLWifiGuideStep.JoinGroup1,
                CLWifiGuideStep.JoinGroup2,
                CLWifiGuideStep.JoinGroup3,
                CLWifiGuideStep.HSI_scroll,
                CLWifiGuideStep.HSI_input1,
                CLWifiGuideStep.HSI_input2,
                CLWifiGuideStep.HSI_wheel,
            )
        }
    }

    // ----- sendGuideNextStep
    fun sendGuideNextStep() {
        this.isGuiding = true
        this.isPrevious = false
        // Increments first, so the setup method and the published value both see the new step.
        this.currentStepIndex += 1

        when (operationType) {
            CLProgramOperationType.bluetooth -> {
                // An index equal to count() means the last step has just been left, so the else
                // branch ends the guide.
                if (this.guideBleStepList.count() > this.currentStepIndex) {
                    // Runs before the LiveData assignment, so observers woken by the new step
                    // already find the fixtures and group set up for it.
                    this.guideBleStepSetupData()
                    // A direct .value assignment must happen on the main thread, so this method
                    // must be called there.
                    guideBleStepData.value = guideBleStepList[this.currentStepIndex]
                } else {
                    guideStepFinish()
                }
            }

            CLProgramOperationType.wifi -> {
                if (this.guideWifiStepList.count() > this.currentStepIndex) {
                    this.guideWifiStepSetupData()
                    guideWifiStepData.value = guideWifiStepList[this.currentStepIndex]
                } else {
                    guideStepFinish()
                }
            }

            else -> {

            }
        }
    }

    // ----- sendGuidePreviousStep 上一頁
    fun sendGuidePreviousStep() {
        this.currentStepIndex -= 1
        // Going back neither sets isGuiding nor finishes the guide. It only moves the index and
        // lets the setup method undo the step that was left.
        this.isPrevious = true

        when (operationType) {
            CLProgramOperationType.bluetooth -> {
                if (this.guideBleStepList.count() > this.currentStepIndex) {
                    this.guideBleStepSetupData()
                    guideBleStepData.value = guideBleStepList[this.currentStepIndex]
                }
            }

            CLProgramOperationType.wifi -> {
                if (this.guideWifiStepList.count() > this.currentStepIndex) {
                    this.guideWifiStepSetupData()
                    guideWifiStepData.value = guideWifiStepList[this.currentStepIndex]
                }
            }

            else -> {

            }
        }
    }

    /**
     * Clears blink and selection on all three sample fixtures and empties both guide lists. The
     * group keeps its fixtureList and isAddToCurrent; SelectedGroup reassigns both on the next
     * forward pass.
     */
    fun guideStepFinish() {
        this.isGuiding = false
        this.isPrevious = false
        this.currentStepIndex = 0

        // Only fixture1 ever gets isBlink set, at Fixture1.
        this.fixture1.isBlink = false
        this.fixture1.isSelected = false
        this.fixture2.isSelected = false
        this.fixture3.isSelected = false

        this.guideGroupsArr.clear()
        this.guideFixtureArr.clear()

        // Only the LiveData of the current mode is reset to NotStart.
        when (operationType) {
            CLProgramOperationType.bluetooth -> {
                this.guideBleStepData.value = CLWifiGuideStep.NotStart
            }

            CLProgramOperationType.wifi -> {
                this.guideWifiStepData.value = CLWifiGuideStep.NotStart
            }

            else -> {

            }
        }

        // postValue works from any thread and delivers later on the main thread, unlike the direct
        // assignments above.
        this.unSelectDealWithDifferent.postValue(true)
    }

    /**
     * Each case pairs with its neighbour. For example, going forward into Fixture2 selects
     * fixture1, and going back from Fixture2 lands on Fixture1, whose backward branch deselects
     * it.
     */
    fun guideBleStepSetupData() {
        when (this.getCurrentBleGuideStep()) {
            // Going back from Blink lands here. Clearing removes the three fixtures that Blink
            // appended on the way forward.
            CLWifiGuideStep.SearchViewConnect -> {
                if (this.isPrevious) {
                    this.guideFixtureArr.clear()
                }
            }

            // Blink
            CLWifiGuideStep.Blink -> {
                // 關閉
                if (this.isPrevious) {
                    // Reverses the blink that entering Fixture1 turned on.
                    this.fixture1.isBlink = false
                    // 加入
                } else {
                    // Later steps remove and reinsert these same objects, so the sample fixtures
                    // must not be replaced during a guide.
                    this.guideFixtureArr.add(this.fixture1)
                    this.guideFixtureArr.add(this.fixture2)
                    this.guideFixtureArr.add(this.fixture3)
                }
            }

            CLWifiGuideStep.Fixture1 -> {
                if (this.isPrevious) {
                    this.fixture1.isSelected = false
                } else {
                    this.fixture1.isBlink = true
                }
            }

            CLWifiGuideStep.Fixture2 -> {
                if (this.isPrevious) {
                    this.fixture2.isSelected = false
                } else {
                    this.fixture1.isSelected = true
                }
            }

            // 創建群組
            CLWifiGuideStep.CreateGroup -> {
                // There is no backward branch, because entering InputGroup forward changes nothing
                // and so leaves nothing to undo.
                if (!this.isPrevious) {
                    this.fixture2.isSelected = true
                }
            }

            CLWifiGuideStep.InputGroup -> {
                // Undoes SelectedGroup. Adding fixture2 at 0 and then fixture1 at 0 turns
                // [fixture3] back into [fixture1, fixture2, fixture3], and the group is detached
                // and emptied.
                if (this.isPrevious) {
                    this.fixture1.isSelected = true
                    this.fixture2.isSelected = true

                    this.guideFixtureArr.add(0, this.fixture2)
                    this.guideFixtureArr.add(0, this.fixture1)

                    this.group.isAddToCurrent = false
                    this.group.fixtureList.clear()

                    this.guideGroupsArr.clear()
                }
            }

            CLWifiGuideStep.SelectedGroup -> {
                // Moves fixture1 and fixture2 from the loose list into a freshly assigned
                // group.fixtureList, leaving only fixture3 loose. The group then joins
                // guideGroupsArr.
                if (!this.isPrevious) {

                    this.fixture1.isSelected = false
                    this.fixture2.isSelected = false
                    this.guideFixtureArr.remove(this.fixture1)
                    this.guideFixtureArr.remove(this.fixture2)

                    this.group.isAddToCurrent = true
                    this.group.fixtureList = mutableListOf(this.fixture1,this.fixture2)
                    this.guideGroupsArr.add(this.group)
                }
            }

            // Undoes the selection of fixture3 that entering JoinGroup2 made.
            CLWifiGuideStep.JoinGroup1 -> {
                if (this.isPrevious) {
                    this.fixture3.isSelected = false
                }
            }

            CLWifiGuideStep.JoinGroup2 -> {
                if (!this.isPrevious) {
                    this.fixture3.isSelected = true
                }
            }

            CLWifiGuideStep.JoinGroup3 -> {
                // Undoes Color, or HSI_scroll on a pad: fixture3 returns to the loose list,
                // selected, and leaves the group.
                if (this.isPrevious) {
                    this.guideFixtureArr.add(this.fixture3)
                    this.fixture3.isSelected = true

                    this.group.fixtureList.remove(this.fixture3)
                }
            }

            // Moves fixture3 into the group. On a pad, Color is absent from both lists, so
            // HSI_scroll below does this instead.
            CLWifiGuideStep.Color -> {
                if (!this.isPrevious) {
                    this.fixture3.isSelected = false
                    this.guideFixtureArr.remove(this.fixture3)

                    this.group.fixtureList.add(this.fixture3)
                }
            }

            CLWifiGuideStep.HSI_scroll -> {
                // On a phone this step changes nothing, because Color has already moved fixture3.
                if (StaticUtils.isPad()) {
                    if (!this.isPrevious) {
                        this.fixture3.isSelected = false
                        this.guideFixtureArr.remove(this.fixture3)

                        this.group.fixtureList.add(this.fixture3)
                    }
                }
            }

            else -> {

            }
        }
    }

    /**
     * Follows the same pairing as guideBleStepSetupData but without SearchView steps.
     */
    fun guideWifiStepSetupData() {
        when (this.getCurrentWifiGuideStep()) {
            // Blink
            CLWifiGuideStep.Blink -> {
                // 關閉
                if (this.isPrevious) {
                    this.fixture1.isBlink = false
                    // 加入
                } else {
                    this.guideFixtureArr.add(this.fixture1)
                    this.guideFixtureArr.add(this.fixture2)
                    this.guideFixtureArr.add(this.fixture3)
                }
            }

            CLWifiGuideStep.Fixture1 -> {
                if (this.isPrevious) {
                    this.fixture1.isSelected = false
                } else {
                    this.fixture1.isBlink = true
                }
            }

            CLWifiGuideStep.Fixture2 -> {
                if (this.isPrevious) {
                    this.fixture2.isSelected = false
                } else {
                    this.fixture1.isSelected = true
                }
            }

            // 創建群組
            CLWifiGuideStep.CreateGroup -> {
                if (!this.isPrevious) {
                    this.fixture2.isSelected = true
                }
            }

            CLWifiGuideStep.InputGroup -> {
                if (this.isPrevious) {
                    this.fixture1.isSelected = true
                    this.fixture2.isSelected = true

                    this.guideFixtureArr.add(0, this.fixture2)
                    this.guideFixtureArr.add(0, this.fixture1)

                    this.group.isAddToCurrent = false
                    this.group.fixtureList.clear()

                    this.guideGroupsArr.clear()
                }
            }

            CLWifiGuideStep.SelectedGroup -> {
                if (!this.isPrevious) {

                    this.fixture1.isSelected = false
                    this.fixture2.isSelected = false
                    this.guideFixtureArr.remove(this.fixture1)
                    this.guideFixtureArr.remove(this.fixture2)

                    this.group.isAddToCurrent = true
                    this.group.fixtureList = mutableListOf(this.fixture1,this.fixture2)
                    this.guideGroupsArr.add(this.group)
                }
            }

            CLWifiGuideStep.JoinGroup1 -> {
                if (this.isPrevious) {
                    this.fixture3.isSelected = false
                }
            }

            CLWifiGuideStep.JoinGroup2 -> {
                if (!this.isPrevious) {
                    this.fixture3.isSelected = true
                }
            }

            CLWifiGuideStep.JoinGroup3 -> {
                if (this.isPrevious) {
                    this.guideFixtureArr.add(this.fixture3)
                    this.fixture3.isSelected = true

                    this.group.fixtureList.remove(this.fixture3)
                }
            }

            CLWifiGuideStep.Color -> {
                if (!this.isPrevious) {
                    this.fixture3.isSelected = false
                    this.guideFixtureArr.remove(this.fixture3)

                    this.group.fixtureList.add(this.fixture3)
                }
            }

            CLWifiGuideStep.HSI_scroll -> {
                if (StaticUtils.isPad()) {
                    if (!this.isPrevious) {
                        this.fixture3.isSelected = false
                        this.guideFixtureArr.remove(this.fixture3)

                        this.group.fixtureList.add(this.fixture3)
                    }
                }
            }

            // In the Wi-Fi list Search sits directly before Blink. Going back from Blink therefore
            // lands here and clears the three fixtures Blink added.
            CLWifiGuideStep.Search -> {
                if (this.isPrevious) {
                    this.guideFixtureArr.clear()
                }
            }

            else -> {

            }
        }
    }

    /**
     * No Job or dispatcher is given. CoroutineScope() adds its own Job, and launches without a
     * dispatcher run on Dispatchers.Default; cancelling that Job stops every child.
     */
    val commonCoroutineScope = CoroutineScope(CoroutineName("mainCommonCoroutineScope"))


    // ------- Fixture
    lateinit var fixture1: CLFixtureDBEntity
    lateinit var fixture2: CLFixtureDBEntity
    lateinit var fixture3: CLFixtureDBEntity


    // ------- Group
    lateinit var group: CLGroupDBEntity
    /**
     * Has no replay, like reloadGroupFlow, so an emit with no collector is lost.
     */
    val reloadFixtureFlow = MutableSharedFlow<Unit>()

    /**
     * The setter does not run for the initial cct, so no right-bar message is sent before the
     * first assignment.
     */
    var currentSelectedType = ColorActivityType.cct
        set(value) {
            field = value
            // Every assignment emits, even one that repeats the current value. realTime and
            // colorPick hide the right bar, and every other type shows it.
            if (value == ColorActivityType.realTime || value == ColorActivityType.colorPick) {
                // The emit runs in a new coroutine on the main thread, so it happens after the
                // setter returns and the setter never suspends.
                GlobalScope.launch(Dispatchers.Main) {
                    CLFixtureManager.informFragmentFlow.emit(CLColorControlInformType.HideRightBar)
                }
            } else {
                GlobalScope.launch(Dispatchers.Main) {
                    CLFixtureManager.informFragmentFlow.emit(CLColorControlInformType.ShowRightBar)
                }
            }
        }
    // ------ Effect
    var effectSelectType = EffectType.fire
    /**
     * Has no initial value, so value is null until something sets it.
     */
    var readParamLiveData = MutableLiveData<CLBluetoothParam>()
    /**
     * Set to true by guideStepFinish through postValue when a guide ends.
     */
    var unSelectDealWithDifferent:MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    // -------- source
    lateinit var sourceParam: CLBluetoothParam

    // ------ skin
    lateinit var skinParam: CLBluetoothParam

    // -------- pick
    lateinit var pickParam: CLBluetoothParam

    // ------- RT
    lateinit var realTimeParam: CLBluetoothParam


    // ------ CCT
    lateinit var cctParam: CLBluetoothParam

    // ------ HSI
    lateinit var hsiParam: CLBluetoothParam

    // ------ XY
    lateinit var xyParam: CLBluetoothParam

    // ------ RGBWA
    lateinit var rgbwaParam: CLBluetoothParam

    // ------ GEL
    lateinit var gelParam: CLBluetoothParam
    lateinit var caster_roscoArr: List<CLCasterGelInfo>
    lateinit var caster_leeArr: List<CLCasterGelInfo>

    // -------- effect
    lateinit var effectParam: CLBluetoothParam

    // ------ calibratedRGBW
    lateinit var calibratedRGBWParam: CLBluetoothParam


    // Sample fixtures and group used by the guide; runs after all properties are initialized
    init {
        // The three sample fixtures share fixType and name and differ only in colorNum: 1, 2 and
        // 3.
        fixture1 = CLFixtureDBEntity.manuallyInstance()
        fixture1.fixType = CLFixtureNameType.Orion300FS.num
        fixture1.name = "Orion-300 FS"
        fixture1.colorNum = 1

        fixture2 = CLFixtureDBEntity.manuallyInstance()
        fixture2.fixType = CLFixtureNameType.Orion300FS.num
        fixture2.name = "Orion-300 FS"
        fixture2.colorNum = 2

        fixture3 = CLFixtureDBEntity.manuallyInstance()
        fixture3.fixType = CLFixtureNameType.Orion300FS.num
        fixture3.name = "Orion-300 FS"
        fixture3.colorNum = 3

        // The single sample group that the guide fills at SelectedGroup and at Color, or
        // HSI_scroll on a pad.
        group = CLGroupDBEntity.instance()
        group.name = "Group"


        // These run once, when the object is first initialized, after the sample entities have
        // been assigned.
        currentGetCurrentSelect()
        this.paramGetAll()
        this.createResourceList()
    }
}
