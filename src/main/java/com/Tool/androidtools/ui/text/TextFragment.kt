/*
 * Shows a two-column grid of text tools and sends each tap either to another activity or to a
 * TextViewModel request. onCreateView creates the view model and binding, onViewCreated fills the
 * adapter and wires the listeners and observers, and onDestroyView releases the binding. The view
 * model's netStateLiveData drives a loading dialog and a failure dialog, and each messageLiveData
 * value opens a text dialog showing that message.
 */
package com.Tool.androidtools.ui.text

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
import com.Tool.androidtools.databinding.TextFragmentBinding
import com.Tool.androidtools.utils.Constant
import com.Tool.androidtools.utils.MyDialog

class TextFragment : Fragment() {

    companion object {
        fun newInstance() = TextFragment()
    }

    /**
     * Scoped to this fragment by ViewModelProvider(this); the click listener and both observers in
     * onViewCreated use it.
     */
    private lateinit var viewModel: TextViewModel
    /**
     * Holds the binding only between onCreateView and onDestroyView, and is null outside that
     * window.
     */
    private var _binding: TextFragmentBinding? = null
    /**
     * Non-null view of _binding; reading it before onCreateView or after onDestroyView throws
     * through the !! operator.
     */
    private val binding:TextFragmentBinding
        get() = _binding!!


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Created before the view is returned so that onViewCreated can already observe its
        // LiveData.
        viewModel =
            ViewModelProvider(this).get(TextViewModel::class.java)
        // attachToParent is false because the fragment manager adds the returned root to container
        // itself.
        _binding= TextFragmentBinding.inflate(layoutInflater,container,false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {

        super.onActivityCreated(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Built with no buttons and not cancelable, so only the netState observer below can close
        // it.
        val loadDialog = MyDialog.showDialog(requireContext(), "提示", "加载中...", false, false,false, null).create()
        // The last flag is true, so the user can close this one. Both dialogs are created once per
        // view and reused for every state change.
        val loadFailDialog = MyDialog.showDialog(requireContext(), "提示", "加载失败...", false, false,true, null).create()
        //加入数据
        val list = mutableListOf<PhotoItemBean>()

        // Entries given an activity class name are meant to be opened by class, while the four
        // entries given "null" are handled by title in openItem below.
        list.add(PhotoItemBean(Constant.Companion.PageType.Text, R.drawable.user_head_image,"Base64加密解密","com.Tool.androidtools.ui.activity.TextToolsActivity"))

        list.add(PhotoItemBean(Constant.Companion.PageType.Text, R.drawable.user_head_image,"滚动时间","com.Tool.androidtools.ui.activity.DigitalClock"))

        list.add(PhotoItemBean(Constant.Companion.PageType.Text, R.drawable.user_head_image,"翻译","com.Tool.androidtools.ui.activity.Translate"))

        list.add(PhotoItemBean(Constant.Companion.PageType.Text, R.drawable.user_head_image,"全屏提示","com.Tool.androidtools.ui.activity.FullScreenPromptSetting"))

        list.add(PhotoItemBean(Constant.Companion.PageType.Text, R.drawable.user_head_image,"莫斯电码","com.Tool.androidtools.ui.activity.MorseCodeActivity"))

        list.add(PhotoItemBean(Constant.Companion.PageType.Text, R.drawable.user_head_image,"一言","null"))

        list.add(PhotoItemBean(Constant.Companion.PageType.Text, R.drawable.user_head_image,"鸡汤","null"))

        list.add(PhotoItemBean(Constant.Companion.PageType.Text, R.drawable.user_head_image,"舔狗日记","null"))

        list.add(PhotoItemBean(Constant.Companion.PageType.Text, R.drawable.user_head_image,"社会语录","null"))



        val photoListAdapter = PageListAdapter(requireContext())
        // Two columns, laid out vertically.
        binding.textToolList.run {
            val layoutManager = GridLayoutManager(requireContext(), 2, GridLayoutManager.VERTICAL, false)
            setLayoutManager(layoutManager)
            adapter = photoListAdapter
        }

        photoListAdapter.setRandomImageListener(object : PageListAdapter.ItemOnClickListener{
            override fun openItem(view: View, photoItemBean:PhotoItemBean) {
                // Titles are matched exactly against the strings used in list above, and any other
                // title falls through without action.
                when (photoItemBean.itemTitle){
                    "一言" ->{
                        viewModel.yiYan()
                    }
                    "鸡汤" ->{
                        viewModel.dujitang()
                    }
                    "舔狗日记" ->{
                        viewModel.dog()
                    }
                    "社会语录" ->{
                        viewModel.yuLU()
                    }
                }

            }

            override fun openItemByClass(view: View, photoItemBean:PhotoItemBean) {
                // Resolves the stored fully qualified name by reflection, so the class must exist
                // and be a declared activity, or Class.forName or startActivity throws.
                startActivity(Intent(requireContext(),Class.forName(photoItemBean.className)))
            }

        })


        //添加数据
        photoListAdapter.addItem(list)

        //监听加载状态
        viewModel.netStateLiveData.observe(viewLifecycleOwner) {
            // LOAD shows the loading dialog, FAIL swaps it for the failure dialog, SUCCESS only
            // dismisses it, and any other state is ignored.
            when (it) {
                //加载
                BaseViewModel.RunningState.LOAD -> {
                    loadDialog.show()
                }
                BaseViewModel.RunningState.FAIL -> {
                    loadDialog.dismiss()
                    loadFailDialog.show()
                }
                BaseViewModel.RunningState.SUCCESS -> {
                    loadDialog.dismiss()
                }
                else -> {}
            }
        }

        // Every emitted message opens a new text dialog. Because the observer is bound to
        // viewLifecycleOwner, it stops before _binding is cleared, and the latest value is
        // delivered again once a new view is active.
        viewModel.messageLiveData.observe(viewLifecycleOwner) {
            MyDialog.showTextDialog(requireContext(), it).show()
        }


    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared because the fragment can outlive its view, and keeping the binding would hold on
        // to the destroyed view hierarchy.
        _binding = null
    }


}
