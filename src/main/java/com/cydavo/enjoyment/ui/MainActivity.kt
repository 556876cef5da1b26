/*
 * Hosts the app's main screen. On start it makes sure the app data is loaded, then builds
 * navigation in a set order: it finds the NavHostFragment, registers a custom fragment navigator,
 * sets the graph, and binds the bottom navigation bar. After that, selectTab lets callers switch
 * tabs.
 */
package com.cydavo.enjoyment.ui

import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.cydavo.enjoyment.R
import com.cydavo.enjoyment.base.BaseActivity
import com.cydavo.enjoyment.dataBase.AppData
import com.cydavo.enjoyment.databinding.ActivityMainBinding
import com.cydavo.enjoyment.widget.FixFragmentNavigator

class MainActivity : BaseActivity<ActivityMainBinding>() {

    /**
     * Assigned in initNavigationView and read only after initView has run.
     */
    private lateinit var navHostFragment: NavHostFragment

    override fun getLayoutId(): Int = R.layout.activity_main

    override fun initView() {
        // Runs before the graph is set, so the data is loaded before the start destination is
        // created.
        AppData.ensureLoaded(this)
        initNavigationView()
    }

    private fun initNavigationView() {
        // 获取 NavHostFragment
        navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

        // 注册自定义 Fragment Navigator
        val fixNavigator = FixFragmentNavigator(this, navHostFragment.childFragmentManager, navHostFragment.id)
        // Must come before setGraph, because setting the graph creates the start destination
        // through the registered navigators.
        navHostFragment.navController.navigatorProvider.addNavigator(fixNavigator)

        // 设置导航图
        navHostFragment.navController.setGraph(R.xml.main_nav_graph)

        // 绑定底部导航与导航控制器
        binding.bottomNavigation.setupWithNavController(navHostFragment.navController)
    }

    fun selectTab(tabId: Int) {
        // Changing the selection fires the listener that setupWithNavController installed, so the
        // controller moves to the destination whose id matches tabId.
        binding.bottomNavigation.selectedItemId = tabId
    }

    override fun initViewModel() {}
}
