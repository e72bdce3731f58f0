/*
 * Shows the picture tools as a vertical list and turns taps into actions. Most entries carry an
 * activity class name that is started by reflection, while the random-image entry asks
 * PictureViewModel for one of four image sources. The fragment then observes three LiveData
 * streams from that ViewModel. It maps the network state to a loading or failure dialog, a single
 * bitmap to a dialog or snackbar, and a list of image URLs to ShowPicturesActivity. The binding
 * exists only between onCreateView and onDestroyView, and every observer uses viewLifecycleOwner
 * so it stops with the view.
 */
package com.Tool.androidtools.ui.picture

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.Tool.androidtools.BaseViewModel
import com.Tool.androidtools.R
import com.Tool.androidtools.adapter.PageListAdapter
import com.Tool.androidtools.bean.PhotoItemBean
import com.Tool.androidtools.databinding.PictureFragmentBinding
import com.Tool.androidtools.ui.activity.ShowPicturesActivity
import com.Tool.androidtools.utils.Constant
import com.Tool.androidtools.utils.MyDialog
import com.Tool.androidtools.utils.Tools
import com.google.android.material.snackbar.Snackbar

class PictureFragment : Fragment() {

    companion object {
        fun newInstance() = PictureFragment()
    }

    /**
     * Holds the view binding only while the view exists; onDestroyView sets it back to null.
     */
    private var _binding: PictureFragmentBinding? = null
    /**
     * Non-null accessor for use between onCreateView and onDestroyView; reading it outside that
     * window throws because of the !! on a null backing field.
     */
    private val binding: PictureFragmentBinding
        get() = _binding!!

    private lateinit var viewModel: PictureViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = PictureFragmentBinding.inflate(layoutInflater, container, false)
        // Scoped to this fragment, so the same PictureViewModel and its LiveData values outlive a
        // recreated view, and the observers below can receive values set before the view existed.
        viewModel = ViewModelProvider(this).get(PictureViewModel::class.java)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        /**
         * 列表添加item项
         */
        val data = mutableListOf<PhotoItemBean>()
        val mAdapter = PageListAdapter(requireContext())

        // 添加手绘功能到首页
        data.add(
            PhotoItemBean(
                Constant.Companion.PageType.Photo,
                R.drawable.ic_pen_selector,
                getString(R.string.drawactivity),
                "com.Tool.androidtools.ui.activity.DrawingBoardActivity"
            )
        )

        //添加图片压缩功能
        data.add(
            PhotoItemBean(
                Constant.Companion.PageType.Photo,
                R.drawable.ic_baseline_photo_24,
                getString(R.string.compression),
                "com.Tool.androidtools.ui.activity.ImageCompressionActivity"
            )
        )

        //添加拼图功能
        data.add(
            PhotoItemBean(
                Constant.Companion.PageType.Photo,
                R.drawable.ic_baseline_collections_24,
                getString(R.string.stitching),
                "com.Tool.androidtools.ui.activity.ImageStitchActivity"
            )
        )
        //添加水印功能
        data.add(
            PhotoItemBean(
                Constant.Companion.PageType.Photo,
                R.drawable.ic_baseline_art_track_24,
                "水印",
                "com.Tool.androidtools.ui.activity.WatermarkTextActivity"
            )
        )
        //添加制作二维码功能
        data.add(
            PhotoItemBean(
                Constant.Companion.PageType.Photo,
                R.drawable.ic_baseline_qr_code_24,
                "制作二维码",
                "com.Tool.androidtools.ui.activity.GenerateQrCode"
            )
        )
        //添加解析二维码功能
        data.add(
            PhotoItemBean(
                Constant.Companion.PageType.Photo,
                R.drawable.ic_baseline_qr_code_24,
                "解析二维码",
                "com.Tool.androidtools.ui.activity.DecodeQr"
            )
        )
        //添加随机图片功能
        data.add(
            PhotoItemBean(
                Constant.Companion.PageType.Photo,
                R.drawable.ic_baseline_photo_24,
                "随机图片",
                "null"
            )
        )
        //设置列表样式
        binding.functionList.also {
            it.layoutManager = LinearLayoutManager(it.context, RecyclerView.VERTICAL, false)
            it.adapter = mAdapter
        }
        /**
         * 处理随机图片点击事件
         */
        mAdapter.setRandomImageListener(object : PageListAdapter.ItemOnClickListener {
            override fun openItem(view: View, item: PhotoItemBean) {
                // Picks a source uniformly from 1 to 4; branches 2 to 4 deliver their result
                // through bitmapLiveData, while branch 1 delivers a URL list through
                // multipleImage.
                val k = arrayOf(1, 2, 3, 4).random()
                when (k) {
                    1 -> {
                        viewModel.tuWan(requireContext())
                    }
                    2 -> {
                        viewModel.getVerticalImage()
                    }
                    3 -> {
                        viewModel.getAcgImage()
                    }
                    4 -> {
                        viewModel.getXiaoWaiImage()
                    }
                }
            }

            override fun openItemByClass(view: View, item: PhotoItemBean) {
                // Resolves the item's className string at run time; if no such class exists
                // Class.forName throws, and if it is not a declared activity startActivity throws.
                startActivity(Intent(requireContext(), Class.forName(item.className)))
            }

        })
        //添加列表
        mAdapter.addItem(data)

        //加载图片的对话框
        val loadDialog = MyDialog.showDialog(requireContext(), "提示", "加载中...", false, false, false)
            .create()
        // Both dialogs are built once per view and reused, so repeated loads show and dismiss the
        // same instances instead of creating new ones.
        val loadFailDialog = MyDialog.showDialog(
            requireContext(), "提示", "加载失败...", false, false,
            true
        )
            .create()
        //加载监听
        viewModel.netStateLiveData.observe(viewLifecycleOwner) {
            // For example, tuWan with a 200 response but no imgurl posts SUCCESS and then FAIL, so
            // the loading dialog is dismissed and the failure dialog appears.
            when (it) {
                BaseViewModel.RunningState.LOAD -> {
                    loadDialog.show()
                }
                BaseViewModel.RunningState.SUCCESS -> {
                    loadDialog.dismiss()
                }
                BaseViewModel.RunningState.FAIL -> {
                    loadDialog.dismiss()
                    loadFailDialog.show()
                }
                else -> {}
            }
        }
        /**
         * 随机图片
         */
        viewModel.bitmapLiveData.observe(viewLifecycleOwner, {
            // The bitmap is shown only when Tools.getPermissions(this) returns true; otherwise the
            // tip string appears and the image is not displayed.
            if (Tools.getPermissions(this)) {
                // Null arrives when BitmapFactory cannot decode the response bytes, which leads to
                // the load-failed snackbar.
                if (it != null)
                    MyDialog.showBitmapDialog(requireContext(), it).show()
                else
                    Snackbar.make(binding.root, "加载失败", Snackbar.LENGTH_LONG).show()
            } else {
                Snackbar.make(binding.root, R.string.tip, Snackbar.LENGTH_LONG).show()
            }
        })
        /**
         * 多张图
         */
        viewModel.multipleImage.observe(viewLifecycleOwner, {
            // A list is opened once; it is then cleared so a new view does not open it again.
            if (it == null) return@observe
            // Copies the URLs into an ArrayList, the type putStringArrayListExtra requires, and
            // starts the viewer at index 0.
            val intent = Intent(context, ShowPicturesActivity::class.java)
            val list = arrayListOf<String>()
            list.addAll(it.toList())
            intent.putStringArrayListExtra("Photo_List", list)
            intent.putExtra("position", 0)
            startActivity(intent)
            viewModel.multipleImage.value = null
        })

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment, which can outlive its view, does not keep the
        // destroyed view hierarchy reachable.
        _binding = null
    }
}
