/*
 * Shows the file listing of an FTP server and lets the user browse folders and download files.
 * onCreate reads the connection details from a parcelable argument. onViewCreated wires a list
 * adapter, pull-to-refresh and LiveData observers to FtpFileListViewModel, then starts the
 * connection on an IO coroutine. Tapping a folder asks the view model to open it. The download
 * action opens a progress dialog, which the observers update with transferred bytes and make
 * cancelable once the download succeeds. The view model's connection is closed in onDestroy.
 */
package com.Tool.androidtools.ui.fragment

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.Tool.androidtools.BaseViewModel
import com.Tool.androidtools.adapter.FileListAdapter
import com.Tool.androidtools.database.FtpClients
import com.Tool.androidtools.databinding.FragmentFtpFileListBinding
import com.Tool.androidtools.ui.CustomView.DownLoadDialog
import com.Tool.androidtools.utils.Tools
import com.scwang.smart.refresh.header.ClassicsHeader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.apache.commons.net.ftp.FTPFile

class FtpFileListFragment : Fragment() {
    private var _bind: FragmentFtpFileListBinding? = null
    /**
     * The non-null accessor throws if it is read before onCreateView assigns _bind.
     */
    private val binding get() = _bind!!

    private lateinit var viewModel: FtpFileListViewModel

    private var ftpClients: FtpClients? = null
    /**
     * Kept as a field so the progress and state observers can reach the dialog of the latest
     * download. Each new download replaces it.
     */
    private var downLoadDialog: DownLoadDialog? = null


    private var filePath = "";

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Relative download location shown in the dialog. Android Q and later use a different
        // folder name than older versions.
        filePath = if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q){
            "downLoad"
        }else{
            "DownLoad/Android Tools/"
        }

        viewModel = ViewModelProvider(this).get(FtpFileListViewModel::class.java)
        if (arguments != null) {
            // Stays null when the argument is missing, which disables both refresh and the initial
            // connection.
            ftpClients = requireArguments().getParcelable("FtpClient")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Removes the dimming of the hosting window behind this fragment.
        activity?.window?.setDimAmount(0f)
        _bind = FragmentFtpFileListBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //file adapter
        val adapter = FileListAdapter()

        //set file adapter click event
        adapter.setFtpFileClickListener(object : FileListAdapter.FtpFileClickListener {
            override fun itemClick(ftpFile: FTPFile) {
                // Taps on plain files do nothing; only directories are opened.
                if (ftpFile.isDirectory) {
                    viewModel.openFolder(ftpFile.name)
                }
            }

            override fun fileDown(ftpFile: FTPFile) {
                //显示dialog
                downLoadDialog = DownLoadDialog(requireContext())
                    .setFileName(ftpFile.name)
                    .setFileSize(ftpFile.size)
                    .setDownLoadPath(filePath)
                // The dialog, the notification and the download call all start together for every
                // download tap.
                downLoadDialog?.show();
                //发送通知
                Tools.notification(
                    requireContext(),
                    "FTP DownLoad Channel",
                    "开始下载",
                    ftpFile.name,
                )
                //下载
                viewModel.downLoadFile(requireContext(), ftpFile)
            }

        })

        //set refresh view
        val refresh = binding.refreshLayout
        refresh.setRefreshHeader(ClassicsHeader(requireContext()))
        refresh.setOnRefreshListener {
            if (ftpClients != null) {
                viewModel.openFolder()
            }
            // The refresh spinner stops right away, whether or not the listing has reloaded yet.
            refresh.finishRefresh()
        }

        //set recycler view
        val recyclerView = binding.fileList
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter

        //set data to recyclerview
        viewModel.ftpFileLiveData.observe(viewLifecycleOwner) {
            adapter.setData(it)
        }

        viewModel.parentPathLiveData.observe(viewLifecycleOwner) {
            binding.parentDir.text = it
        }

        //file download progress
        viewModel.totalBytesTransferredLiveData.observe(viewLifecycleOwner){
            // downLoadDialog is null until the first download starts, so any earlier progress
            // values are dropped.
            downLoadDialog?.setTotalSize(it)
        }


        //download state
        viewModel.downLoadStateLiveData.observe(viewLifecycleOwner){
            when(it){
                BaseViewModel.RunningState.DownLoadSuccess -> {
                    //下载完成
                    downLoadDialog?.apply {
                        // The dialog can be dismissed only after the download reports success;
                        // other states leave it as it is.
                        this.setCancelable(true)
                        Tools.notification(
                            requireContext(),
                            "FTP DownLoad Channel",
                            "提示",
                            "下载完成",
                        )
                    }
                }
                else->{}
            }
        }

        viewModel.netStateLiveData.observe(viewLifecycleOwner){
            when(it){
                BaseViewModel.RunningState.FAIL->{
                    // Only FAIL shows an error dialog; every other network state is ignored here.
                    Tools.showDialog(requireContext(),"加载失败,请检查网络重试")
                }
                else->{}
            }
        }
        //parent dir
        binding.previousDir.setOnClickListener {
            viewModel.previousDir()
        }

        //start connect
        ftpClients?.let {
            // Runs the connect call on the IO dispatcher, off the main thread.
            CoroutineScope(Dispatchers.IO).launch {
                viewModel.connectFtp(it)
            }
        }

    }

    override fun onDestroy() {
        // Disconnects when the fragment is destroyed rather than when its view is destroyed, so
        // the connection outlives view recreation.
        viewModel.disConnectFtp()
        super.onDestroy()
    }

}
