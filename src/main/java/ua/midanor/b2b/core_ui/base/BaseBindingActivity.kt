/*
 * Base activity that, in onCreate, builds its ViewBinding with the inflater passed to the
 * constructor and shows the binding's root as its content view.
 */
package ua.midanor.b2b.core_ui.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

abstract class BaseBindingActivity<Binding : ViewBinding>(
    private val bindingInflater: (LayoutInflater) -> Binding
) : AppCompatActivity() {

    lateinit var binding: Binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Because binding is lateinit, reading it before this line runs throws.
        binding = bindingInflater.invoke(layoutInflater)
        setContentView(binding.root)
    }
}
