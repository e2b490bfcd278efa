/*
 * Shows a front camera preview that is set up once when the screen is created, started and stopped
 * by tapping a text label, and released when the activity is destroyed.
 */
package com.torrelia.care.viewer.main.test

import android.os.Bundle
import android.widget.TextView
import com.evlevio.smarthome.viewer.constant.VideoEncTypeEnum
import com.evlevio.smarthome.viewer.ui.cameraview.record.CameraView
import com.evlevio.smarthome.viewer.ui.cameraview.utils.CameraUtils
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.main.BaseActivity

class TestCameraActivity : BaseActivity() {
    /**
     * Tracks whether the preview is running; it starts false, so the first tap starts the preview.
     */
    private var cameraOpenFlag = false
    private lateinit var cameraView:CameraView
    private lateinit var cameraFlag:TextView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.test_camera_act)
        cameraView=findViewById(R.id.cameraView)
        cameraFlag=findViewById(R.id.cameraFlag)
        // Configures the view with the front camera and H264 encoding before any preview can
        // start.
        cameraView.initData("", CameraUtils.getFrontCameraId(),false,240,320,VideoEncTypeEnum.H264)
        cameraFlag.setOnClickListener {
            // The flag is flipped before the check, so true here means the preview is about to
            // start and the label offers to stop it.
            cameraOpenFlag=!cameraOpenFlag
            if(cameraOpenFlag){
                cameraView.startPreView()
                cameraFlag.text="停止预览"
            }else{
                cameraView.stopPreView()
                cameraFlag.text="开始预览"
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the camera view, which onCreate always initialises.
        cameraView.onDestroy()
    }
}
