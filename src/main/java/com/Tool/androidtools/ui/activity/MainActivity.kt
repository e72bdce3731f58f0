/*
 * Hosts the navigation drawer, binding the toolbar, drawer menu and nav host fragment to one
 * NavController. Home, net, picture and text are the top-level destinations. onCreate subscribes
 * to HomeViewModel.messageLiveData before calling yiYan, and writes each message into the drawer
 * header. It also wires the about button and hands the permission request to Tools.
 */
package com.Tool.androidtools.ui.activity

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.Tool.androidtools.R
import com.Tool.androidtools.databinding.ActivityMainBinding
import com.Tool.androidtools.ui.home.HomeViewModel
import com.Tool.androidtools.utils.Tools
import com.google.android.material.navigation.NavigationView

class MainActivity : AppCompatActivity() {
    private lateinit var binding: ActivityMainBinding

    private lateinit var appBarConfiguration: AppBarConfiguration
    private lateinit var homeViewModel: HomeViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Writing 0 clears every system UI visibility flag on the decor view.
        window.decorView.systemUiVisibility = 0
        // ViewModelProvider(this) scopes the view model to this activity, so a configuration
        // change gets back the same instance. onCreate still calls yiYan again each time.
        homeViewModel= ViewModelProvider(this)[HomeViewModel::class.java]
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.appBarMain.toolbar)



        val drawerLayout: DrawerLayout = binding.drawerLayout
        val navView: NavigationView = binding.navView
        val navController = findNavController(R.id.nav_host_fragment_content_main)
        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        appBarConfiguration = AppBarConfiguration(
            setOf(
                R.id.nav_home, R.id.nav_net, R.id.nav_picture,R.id.nav_text
            ), drawerLayout
        ){false}
        setupActionBarWithNavController(navController, appBarConfiguration)
        navView.setupWithNavController(navController)
        // The observer is tied to this activity's lifecycle, so the header text only updates while
        // the activity is started.
        homeViewModel.messageLiveData.observe(this) {
            // day_tip sits in the drawer's header view, which exists before the drawer is laid out.
            binding.navView.getHeaderView(0).findViewById<TextView>(R.id.day_tip).text=it
        }
        homeViewModel.yiYan()


        binding.appAbout.setOnClickListener {
            startActivity(Intent(this,AppInfoActivity::class.java))
        }


        checkPermissions()
    }

    override fun onSupportNavigateUp(): Boolean {
        val navController = findNavController(R.id.nav_host_fragment_content_main)
        // At a top-level destination, navigateUp opens the drawer; elsewhere it pops the back
        // stack. When it fails, super handles the press.
        return navController.navigateUp(appBarConfiguration) || super.onSupportNavigateUp()
    }
    private fun checkPermissions(){
        Tools.getPermissions(this)
    }
}
