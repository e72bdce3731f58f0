/*
 * Shows the home screen as a two-column grid of tool tiles and reacts to tile taps and to the view
 * model's loading state. onCreateView obtains the fragment-scoped HomeViewModel and inflates the
 * binding. onViewCreated then builds the fixed tile list, attaches the adapter and its click
 * listener, and observes three LiveData streams. Most tiles open an activity named by their class
 * string. One tile instead asks the view model to load an image, whose progress drives two
 * reusable dialogs and whose result is shown in a dialog or reported by a Snackbar.
 */
package com.Tool.androidtools.ui.home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.Tool.androidtools.BaseViewModel
import com.Tool.androidtools.R
import com.Tool.androidtools.adapter.PageListAdapter
import com.Tool.androidtools.bean.PhotoItemBean
import com.Tool.androidtools.databinding.FragmentHomeBinding
import com.Tool.androidtools.utils.Constant.Companion as Constant // PageType sits in the companion
import com.Tool.androidtools.utils.MyDialog
import com.Tool.androidtools.utils.Tools
import com.google.android.material.snackbar.Snackbar

class HomeFragment : Fragment() {
    private val TAG = "HomeFragment"
    private var _binding: FragmentHomeBinding? = null

    private lateinit var homeViewModel: HomeViewModel

    // This property is only valid between onCreateView and onDestroyView.
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Scoped to this fragment, so the same HomeViewModel and its LiveData survive
        // configuration changes while the view is recreated.
        homeViewModel = ViewModelProvider(this).get(HomeViewModel::class.java)
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every tile shares the Home page type and the same drawable; the last argument is a fully
        // qualified activity class name that openItemByClass looks up by reflection.
        val photoList:ArrayList<PhotoItemBean> = ArrayList()
        photoList.add(PhotoItemBean(
            Constant.PageType.Home,
            R.drawable.user_head_image,
            "加速度传感器",
            "com.Tool.androidtools.ui.activity.CompassActivity"
        ))
        photoList.add(PhotoItemBean(
            Constant.PageType.Home,
            R.drawable.user_head_image,
            "历史上的今天",
            "com.Tool.androidtools.ui.activity.TodayInHistoryActivity"
        ))
        photoList.add(PhotoItemBean(
            Constant.PageType.Home,
            R.drawable.user_head_image,
            "手机信息",
            "com.Tool.androidtools.ui.activity.PhoneInfo"
        ))
        // This tile's class name is the string "null", not a class; it is served through openItem,
        // which matches on its title and asks the view model for an image.
        photoList.add(PhotoItemBean(
            Constant.PageType.Home,
            R.drawable.user_head_image,
            "随机竖屏图片",
            "null"
        ))
        photoList.add(PhotoItemBean(
            Constant.PageType.Home,
            R.drawable.user_head_image,
            "简易画板",
            "com.Tool.androidtools.ui.activity.DrawingBoardActivity"
        ))
        photoList.add(PhotoItemBean(
            Constant.PageType.Home,
            R.drawable.user_head_image,
            "FTP服务器",
            "com.Tool.androidtools.ui.activity.MyFtpActivity"
        ))
        photoList.add(PhotoItemBean(
            Constant.PageType.Home,
            R.drawable.user_head_image,
            "FTP客户端",
            "com.Tool.androidtools.ui.activity.FtpClientActivity"
        ))
        photoList.add(PhotoItemBean(
            Constant.PageType.Home,
            R.drawable.user_head_image,
            "翻译",
            "com.Tool.androidtools.ui.activity.Translate"
        ))
        photoList.add(PhotoItemBean(
            Constant.PageType.Home,
            R.drawable.user_head_image,
            "图片水印",
            "com.Tool.androidtools.ui.activity.WatermarkTextActivity"
        ))
        photoList.add(PhotoItemBean(
            Constant.PageType.Home,
            R.drawable.user_head_image,
            "制作二维码",
            "com.Tool.androidtools.ui.activity.GenerateQrCode"
        ))
        photoList.add(PhotoItemBean(
            Constant.PageType.Home,
            R.drawable.user_head_image,
            "图片压缩",
            "com.Tool.androidtools.ui.activity.ImageCompressionActivity"
        ))
        val pageListAdapter = PageListAdapter(requireContext())
        binding.homeList.run {
            layoutManager = GridLayoutManager(requireContext(), 2)
            adapter = pageListAdapter
        }
        pageListAdapter.setRandomImageListener(object: PageListAdapter.ItemOnClickListener{
            override fun openItemByClass(view: View, photoItemBean: PhotoItemBean) {
                // Builds an explicit Intent from the class looked up by name, so the string must
                // name an existing activity class.
                startActivity(Intent(requireContext(),Class.forName(photoItemBean.className)))
            }

            override fun openItem(view: View, photoItemBean: PhotoItemBean) {
                // Matches only the image tile's title; a tap on any other title does nothing here.
                when(photoItemBean.itemTitle){
                    "随机竖屏图片" ->{
                        homeViewModel.getVerticalImage()
                    }
                }
            }
        })
        pageListAdapter.addItem(photoList)

        // Both dialogs are created once and reused for every state change. The loading dialog
        // cannot be cancelled, so only a SUCCESS or FAIL state removes it. The error dialog can be
        // dismissed by touching outside it.
        val loadDialog = MyDialog.showDialog(requireContext(),"提示","加载中...",false,cancelable = false, cancelOutSide = false, onCancelListener = null).create()
        val errorDialog = MyDialog.showDialog(requireContext(),"提示","加载失败...",false, false ,true,null).create()

        // Observing with viewLifecycleOwner removes these observers at onDestroyView, so no
        // callback touches the binding after it is cleared; states other than the three listed are
        // ignored.
        homeViewModel.netStateLiveData.observe(viewLifecycleOwner) {
            when(it){
                BaseViewModel.RunningState.LOAD ->{
                    loadDialog.show()
                }
                BaseViewModel.RunningState.FAIL ->{
                    loadDialog.dismiss()
                   errorDialog.show()
                }
                BaseViewModel.RunningState.SUCCESS ->{
                    loadDialog.dismiss()
                }
                else -> {}
            }
        }
        homeViewModel.bitmapLiveData.observe(viewLifecycleOwner) {
            // The bitmap is shown only when Tools.getPermissions returns true; otherwise a tip
            // string is shown, and a null bitmap is reported as a failed load.
            if (Tools.getPermissions(this)){
                if (it != null){
                    MyDialog.showBitmapDialog(requireContext(), it).show()
                }else{
                    Snackbar.make(binding.root,"加载失败",Snackbar.LENGTH_LONG).show()
                }
            }else{
                Snackbar.make(binding.root,R.string.tip,Snackbar.LENGTH_LONG).show()
            }
        }

        // 观察消息并弹窗显示
        homeViewModel.messageLiveData.observe(viewLifecycleOwner) { string ->
            MyDialog.showTextDialog(requireContext(), string).show()

        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view hierarchy; any later
        // access through binding would throw.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }
}
