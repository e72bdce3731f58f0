/*
 * In onViewCreated it builds a fixed list of two entries and hands it to a PageListAdapter shown
 * in a two-column vertical grid. A tap starts the activity whose fully qualified class name the
 * entry carries. The binding exists only between onCreateView and onDestroyView, so all view work
 * must stay inside that window.
 */
package com.Tool.androidtools.ui.net

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.Tool.androidtools.R
import com.Tool.androidtools.adapter.PageListAdapter
import com.Tool.androidtools.bean.PhotoItemBean
import com.Tool.androidtools.databinding.NetFragmentBinding
import com.Tool.androidtools.utils.Constant

/**
 * Net page: a two-column grid of the app's network screens, each opened by class name.
 */
class NetFragment : Fragment() {

    private lateinit var viewModel: NetViewModel
    private var _binding: NetFragmentBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding: NetFragmentBinding
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // ViewModelProvider(this) scopes the view model to this fragment, so it outlives
        // configuration changes along with it.
        viewModel = ViewModelProvider(this).get(NetViewModel::class.java)
        // attachToParent is false because the fragment manager adds the returned root to container
        // itself.
        _binding = NetFragmentBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //加入数据
        val list = mutableListOf<PhotoItemBean>()

        // The last argument is a class name resolved by reflection on tap; renaming or moving that
        // activity breaks the tap without any compile error.
        list.add(PhotoItemBean(Constant.Companion.PageType.Net, R.drawable.ic_baseline_wifi_24, "FTP服务器", "com.Tool.androidtools.ui.activity.MyFtpActivity"))

        list.add(PhotoItemBean(Constant.Companion.PageType.Net, R.drawable.ic_baseline_perm_scan_wifi_24, "FTP客户端", "com.Tool.androidtools.ui.activity.FtpClientActivity"))

        val pageListAdapter = PageListAdapter(requireContext())
        binding.netToolList.run {
            layoutManager = GridLayoutManager(requireContext(), 2, GridLayoutManager.VERTICAL, false)
            adapter = pageListAdapter
        }

        pageListAdapter.setRandomImageListener(object : PageListAdapter.ItemOnClickListener {
            // Every item here names its activity, so nothing is handled by title.
            override fun openItem(view: View, photoItemBean: PhotoItemBean) {}

            override fun openItemByClass(view: View, photoItemBean: PhotoItemBean) {
                // Class.forName loads the named activity class; the activity must also be declared
                // in the manifest for startActivity to open it.
                startActivity(Intent(requireContext(), Class.forName(photoItemBean.className)))
            }
        })

        //添加数据
        pageListAdapter.addItem(list)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the old view hierarchy be collected while the fragment
        // itself lives on, for example on the back stack.
        _binding = null
    }
}
