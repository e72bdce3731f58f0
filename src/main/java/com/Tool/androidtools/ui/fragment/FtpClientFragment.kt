/*
 * Shows the saved FTP connections in a two-column grid. It adds new ones through a dialog and
 * deletes one after a long press on it. The list is loaded through FtpClientViewModel, and a
 * LiveData observer passes each result to NetClientAdapter and toggles the empty-list tip. An add
 * saves the record and then reloads the whole list. A delete removes the record from storage and
 * drops the row from the adapter by position, without reloading.
 */
package com.Tool.androidtools.ui.fragment

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import com.Tool.androidtools.R
import com.Tool.androidtools.adapter.NetClientAdapter
import com.Tool.androidtools.database.FtpClients
import com.Tool.androidtools.databinding.FragmentFtpClientBinding

class FtpClientFragment : Fragment() {
    private var _bind:FragmentFtpClientBinding?=null
    /**
     * Throws if read while _bind is still null, that is, before onCreateView has inflated the
     * layout.
     */
    private val binding:FragmentFtpClientBinding get() = _bind!!
    private var mParam1: String? = null
    private var mParam2: String? = null
    /**
     * Assigned in onCreate. Any use before that throws, because the property is lateinit.
     */
    private lateinit var viewModel: FtpClientViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The provider is scoped to this fragment, so the same view model and its LiveData outlive
        // a recreation of the view.
        viewModel = ViewModelProvider(this)[FtpClientViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        _bind = FragmentFtpClientBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = NetClientAdapter(requireContext())
        binding.FTPClientList.apply {
            layoutManager = GridLayoutManager(requireContext(), 2)
            this.adapter = adapter
        }

        // A long press passes both the record and its adapter position. The delete dialog needs
        // the record for storage and the position for the adapter.
        adapter.setFtpClientViewListener(object : NetClientAdapter.FtpClientViewListener {
            override fun onLongClick(ftpClients:FtpClients,position: Int) {
                showDeleteDialog(adapter,ftpClients,position)
            }

        })

        // The observer is bound to viewLifecycleOwner, so it stops when the view is destroyed. An
        // empty list shows the tip and is still handed to the adapter, which clears the old rows.
        viewModel.ftpClientListData.observe(viewLifecycleOwner) {
                list->
            if (list.size == 0){
                binding.tips.visibility=View.VISIBLE
            }else{
                binding.tips.visibility=View.GONE
            }
            adapter.setData(list)

        }
       // Performs the first load. The observer above receives the list as soon as the view model
       // sets its value.
       viewModel.getFtpClientList(requireContext())

        binding.addClient.setOnClickListener {
            showAddDialog()
        }
        binding.refreshClient.setOnClickListener {
            viewModel.getFtpClientList(requireContext())
        }

    }

    /**
     * The positive button is created with no listener and given one after show(). Because of this,
     * an invalid tap leaves the dialog open instead of closing it automatically.
     */
    private fun showAddDialog(){
        val view = layoutInflater.inflate(R.layout.dialog_add_ftp, null)
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle("新建Ftp连接")
            .setIcon(R.drawable.ic_logo)
            .setCancelable(false)
            .setView(view)
            .setPositiveButton("确定", null)
            .setNegativeButton("取消", null)
            .create()
        dialog.show()
        // getButton returns the button only once the dialog has been shown, so this line has to
        // follow show().
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {

            if (checkString(view,view.findViewById<EditText>(R.id.ftpName).text.toString().trim(),
                    view.findViewById<EditText>(R.id.ftpUrl).text.toString().trim(),
                    view.findViewById<EditText>(R.id.ftpUserName).text.toString().trim(),
                    view.findViewById<EditText>(R.id.ftpUserPassWd).text.toString().trim(),
                    view.findViewById<EditText>(R.id.ftpPort).text.toString().trim())){
                // checkString has already saved the record at this point. This reload makes the
                // new entry appear in the grid.
                viewModel.getFtpClientList(requireContext())
                dialog.dismiss()
            }

        }
    }
    /**
     * Confirming removes the record from storage and then removes the row at position from the
     * adapter.
     */
    private fun showDeleteDialog(adapter: NetClientAdapter,ftpClients: FtpClients,position: Int){
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle("删除?")
            .setIcon(R.drawable.ic_logo)
            .setCancelable(false)
            .setPositiveButton("确定", object : DialogInterface.OnClickListener {
                override fun onClick(dialogInterface: DialogInterface?, which: Int) {
                    viewModel.deleteFtpClient(requireContext(),ftpClients)
                    adapter.deleteOneData(position)
                }

            })
            .setNegativeButton("取消", null)
            .create()
        dialog.show()
    }

    /**
     * Validates the input and, on success, saves it in one step. The name needs at least one
     * character after trimming, and the URL, user name, password and port each need at least two.
     * For example, port "21" passes and "8" fails. Returns true only when a record was saved.
     */
    private fun checkString(
        view: View,
        ftpName: String,
        ftpUrl: String,
        ftpUserName: String,
        ftpUserPassWd: String,
        ftpPort: String
    ): Boolean {
        val tips = view.findViewById<TextView>(R.id.tips)
        if (ftpName.isNotEmpty() && ftpUrl.length > 1
            && ftpUserName.length > 1
            && ftpUserPassWd.length > 1
            && ftpPort.length > 1) {
            val ftpClients =
                FtpClients(
                    0,
                    ftpUrl,
                    ftpUserName,
                    ftpUserPassWd,
                    ftpName,
                    ftpPort
                )
            viewModel.addFtpClient(requireContext(),ftpClients)
            return true
        } else {
            // Each empty field adds its own line. The tip text is replaced, not appended to, on
            // every failed tap.
            var tipsStr = ""
            if (ftpName.isEmpty()) {
                tipsStr += "Ftp服务器名称为空!\n"
            }
            if (ftpUrl.isEmpty()) {
                tipsStr += "URl为空!\n"
            }
            if (ftpUserName.isEmpty()) {
                tipsStr += "ftp用户名为空!\n"
            }
            if (ftpUserPassWd.isEmpty()) {
                tipsStr += "Ftp服务器密码为空!\n"
            }
            if (ftpPort.isEmpty()) {
                tipsStr += "Ftp服务器端口号为空!\n"
            }
            tips.text = tipsStr
        }
        return false
    }

}
