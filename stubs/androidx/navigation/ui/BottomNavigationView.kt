// Stand-in for navigation-ui-ktx's extension (not served): hands on to NavigationUI of the
// served navigation-ui 2.3.5.
package androidx.navigation.ui

import androidx.navigation.NavController
import com.google.android.material.bottomnavigation.BottomNavigationView

fun BottomNavigationView.setupWithNavController(navController: NavController) {
    NavigationUI.setupWithNavController(this, navController)
}
