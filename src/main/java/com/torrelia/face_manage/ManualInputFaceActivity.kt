package com.torrelia.face_manage

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.provider.MediaStore
import com.evlevio.smarthome.viewer.bean.config.FaceLabelBean
import com.torrelia.care.viewer.databinding.ManualInputFaceLayoutBinding
import com.torrelia.care.viewer.main.BaseActivity
import com.torrelia.face_manage.fragment.FaceReNameFragment
import com.torrelia.face_manage.model.FaceLabelModel
import com.torrelia.framwork.FaceAddHandler
import callback.BindingVariables

/**
 * Adds a face from a picture taken in the circular preview or picked from the album. Extras:
 * "deviceId"; "intent_add_face_type" 1 adds the picture to the label "intent_face_labelid" and
 * returns RESULT_OK, any other value creates a new label and then asks for its name;
 * "intent_default_ai_group" is the AI group (one is created when it is missing).
 */
class ManualInputFaceActivity : BaseActivity() {

    private lateinit var binding: ManualInputFaceLayoutBinding
    private var deviceId: String? = null
    private var addType = FaceAddHandler.MODE_NEW_LABEL
    private var groupId: String? = null
    private var labelId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ManualInputFaceLayoutBinding.inflate(layoutInflater)
        setContentView(false, binding.root)
        deviceId = intent.getStringExtra("deviceId")
        addType = intent.getIntExtra("intent_add_face_type", FaceAddHandler.MODE_NEW_LABEL)
        groupId = intent.getStringExtra("intent_default_ai_group")
        labelId = intent.getStringExtra("intent_face_labelid")
        binding.backLayout.setOnClickListener { finish() }
        binding.cancelTv.setOnClickListener { finish() }
        binding.reverseIv.setOnClickListener { binding.circleCameraPreview.switchCamera() }
        binding.takePictureBtn.setOnClickListener {
            binding.circleCameraPreview.takePicture { bitmap ->
                submit(bitmap, binding.circleCameraPreview.pictureDegree)
            }
        }
        binding.albumLayout.setOnClickListener { pickFromAlbum() }
        binding.albumAddLayout.albumAddBtn.setOnClickListener { pickFromAlbum() }
    }

    override fun onResume() {
        super.onResume()
        requestPermission(
            Manifest.permission.CAMERA,
            getString(com.torrelia.pay.R.string.permission_camera),
        ) { binding.circleCameraPreview.startPreview() }
    }

    override fun onPause() {
        super.onPause()
        binding.circleCameraPreview.release()
    }

    private fun pickFromAlbum() {
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        intent.type = "image/*"
        startActivityForResult(intent, REQUEST_ALBUM)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        if (requestCode == REQUEST_ALBUM && resultCode == Activity.RESULT_OK && uri != null) {
            val bitmap = contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
            if (bitmap != null) submit(bitmap, 0)
        }
    }

    /** Uploads the picture, turned by degree; a new label is named afterwards. */
    private fun submit(bitmap: Bitmap, degree: Int) {
        val handler = FaceAddHandler(this, deviceId, groupId, addType, labelId,
            { fileId, newLabelId -> showRename(fileId, newLabelId) }, { degree })
        handler.setBitmap(bitmap)
        handler.submit(false)
    }

    private fun showRename(fileId: String, newLabelId: String) {
        val bean = FaceLabelBean()
        bean.setFaceLabelID(newLabelId)
        bean.setFaceLabelFileId(fileId)
        bean.setAIGroupId(groupId)
        val fragment = FaceReNameFragment()
        fragment.arguments = Bundle().apply { putString("StartPageName", "add_face") }
        fragment.setModel(FaceLabelModel(bean, false, System.currentTimeMillis()))
        // The fragment is not on the back stack, so once the name is saved it closes this screen.
        fragment.setDatasCallback(object : BindingVariables<String> {
            override fun onData(data: String) {
                setResult(Activity.RESULT_OK)
            }
        })
        supportFragmentManager.beginTransaction()
            .add(binding.contentLayout.id, fragment)
            .commit()
    }

    companion object {
        private const val REQUEST_ALBUM = 1001
    }
}
