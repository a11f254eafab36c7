/*
 * Hosts the main screens. It installs the toolbar as the action bar, then ties both the toolbar
 * and the bottom navigation to the controller of the navHost fragment, so selecting a tab and
 * pressing Up both move through the navigation graph.
 */
package com.sellara

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import app.datastore.DataStoreManager
import app.injection.BaseMainActivity
import app.injection.SavedStateFactory
import app.ui.binding.MainBinding

class MainActivity : BaseMainActivity() {
    lateinit var dataStoreManager: DataStoreManager
    private lateinit var navController: NavController
    private lateinit var appBarConfiguration: AppBarConfiguration

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set first, because the nav host fragment and the views bound below
        // are created from it.
        setContentView(R.layout.activity_main)
        val binding = MainBinding.bind(findViewById(R.id.mainLayout))
        setSupportActionBar(binding.toolbar)

        navController = (supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment).navController
        // These four destinations count as top-level, so the action bar shows no Up arrow on them.
        appBarConfiguration = AppBarConfiguration.Builder(R.id.homeFragment, R.id.recentFragment, R.id.profileFragment, R.id.helpFragment)
            .setFallbackOnNavigateUpListener(SavedStateFactory { super.onSupportNavigateUp() })
            .build()
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration)
        NavigationUI.setupWithNavController(binding.bottomNavigation, navController)
    }

    /**
     * Routes the toolbar's Up button through the navigation graph. Without this override, Up would
     * not pop fragments.
     */
    override fun onSupportNavigateUp(): Boolean = NavigationUI.navigateUp(navController, appBarConfiguration)
}
