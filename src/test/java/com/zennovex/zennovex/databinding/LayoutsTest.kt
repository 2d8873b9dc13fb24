package com.zennovex.zennovex.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.zennovex.norgesvask.AppTestRunner
import com.zennovex.zennovex.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import java.io.File
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier

/**
 * Inflates every layout: through its binding class where it has one (a missing id or a view of
 * the wrong class makes bind throw), data-bound layouts through DataBindingUtil and so through the
 * merged mapper, and the layouts without a binding class through the lookups of their hosts.
 */
@RunWith(AppTestRunner::class)
class LayoutsTest {

    private lateinit var inflater: LayoutInflater
    private lateinit var parent: ViewGroup

    @Before
    fun setUp() {
        // A FragmentActivity's inflater, so the map's FragmentContainerView finds its FragmentManager.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        inflater = activity.layoutInflater
        parent = FrameLayout(activity)
    }

    /** The binding classes of the build, read from the folder the app's classes were compiled to. */
    private fun bindingClasses(): List<Class<*>> {
        val dirs = javaClass.classLoader!!.getResources("com/zennovex/zennovex/databinding").toList()
            .filter { it.protocol == "file" }.map { File(it.toURI()) }
        return dirs.flatMap { it.listFiles()!!.toList() }.map { it.name }
            .filter { it.endsWith("Binding.class") }.distinct()
            .map { Class.forName("com.zennovex.zennovex.databinding." + it.removeSuffix(".class")) }
            .sortedBy { it.simpleName }
    }

    /** Runs each inflation and lists the failures, so one report names every broken layout. */
    private fun <T> failures(items: List<T>, name: (T) -> String, check: (T) -> Unit): List<String> =
        items.mapNotNull { item ->
            try {
                check(item)
                null
            } catch (e: Throwable) {
                val cause = (e as? InvocationTargetException)?.targetException ?: e
                "${name(item)}: $cause"
            }
        }

    @Test
    fun everyViewBindingInflates() {
        val classes = bindingClasses().filter {
            ViewBinding::class.java.isAssignableFrom(it) && !ViewDataBinding::class.java.isAssignableFrom(it)
        }
        assertTrue(classes.isNotEmpty())
        val failed = failures(classes, { it.simpleName }) { cls ->
            // A <merge> layout has only inflate(inflater, parent), which attaches to the parent.
            val merge = cls.methods.none { it.name == "inflate" && it.parameterTypes.size == 3 }
            val binding = if (merge) {
                cls.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
                    .invoke(null, inflater, FrameLayout(parent.context))
            } else {
                cls.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                    .invoke(null, inflater, parent, false)
            }
            assertNotNull((binding as ViewBinding).root)
        }
        assertEquals(emptyList<String>(), failed)
    }

    @Test
    fun everyDataBoundLayoutResolvesThroughTheMapper() {
        val classes = bindingClasses().filter {
            ViewDataBinding::class.java.isAssignableFrom(it) && Modifier.isAbstract(it.modifiers)
        }
        assertTrue(classes.isNotEmpty())
        val failed = failures(classes, { it.simpleName }) { cls ->
            // inflate goes through DataBindingUtil, which asks the merged mapper for the Impl
            // matching the root's layout tag.
            val binding = cls.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as ViewDataBinding?
            assertNotNull("no binding from the mapper", binding)
            assertTrue(cls.isInstance(binding))
            assertTrue(DataBindingUtil.getBinding<ViewDataBinding>(binding!!.root) === binding)
        }
        assertEquals(emptyList<String>(), failed)
    }

    @Test
    fun layoutsWithoutBindingClassHoldTheirHostsViews() {
        val chat = inflater.inflate(R.layout.activity_chat, parent, false)
        assertTrue(chat.findViewById<View>(R.id.list) is RecyclerView)
        assertTrue(chat.findViewById<View>(R.id.message_input) is EditText)
        assertNotNull(chat.findViewById<View>(R.id.send_message_button))

        val vehicle = inflater.inflate(R.layout.viewholder_vehicle_list, parent, false)
        assertTrue(vehicle.findViewById<View>(R.id.license_number) is TextView)
        assertTrue(vehicle.findViewById<View>(R.id.make_model) is TextView)

        // The recogniser's fragment adds its preview and debug views to the root.
        assertTrue(inflater.inflate(fi.brivevo.brivevo_alpr_android.R.layout.fragment_alpr_recognizer, parent, false) is ViewGroup)
        inflater.inflate(fi.brivevo.brivevo_alpr_android.R.layout.view_debug, FrameLayout(parent.context), true)

        for (layout in listOf(R.layout.item_empty_list, R.layout.list_item_site_detail,
                R.layout.list_item_site_detail_header, R.layout.list_item_site_detail_service)) {
            assertNotNull(inflater.inflate(layout, parent, false))
        }
    }
}
