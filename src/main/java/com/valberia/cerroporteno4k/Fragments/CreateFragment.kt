/*
 * Shows the "createwallpapers" collection in a three-column staggered grid and keeps it live with
 * a Firestore snapshot listener. The listener is registered in onCreateView. Its registration is
 * kept in createListener so onDestroyView can remove it, which stops callbacks from writing to a
 * binding whose view is gone. Each snapshot builds a fresh list and a new CreateAdapter rather
 * than updating the existing one.
 */
package com.valberia.cerroporteno4k.Fragments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.valberia.cerroporteno4k.Adapter.CreateAdapter
import com.valberia.cerroporteno4k.Model.CreateModel
import com.valberia.cerroporteno4k.databinding.FragmentCreateBinding
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration

class CreateFragment : Fragment() {
    lateinit var binding: FragmentCreateBinding
    lateinit var db:FirebaseFirestore
    /**
     * This stays null until onCreateView registers the listener, which is why onDestroyView uses a
     * safe call.
     */
    private var createListener:ListenerRegistration?=null

    companion object{
        fun newInstance():CreateFragment{
            return CreateFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding=FragmentCreateBinding.inflate(layoutInflater,container,false)
        db=FirebaseFirestore.getInstance()

        //showing Create images
        createListener=db.collection("createwallpapers")
            .addSnapshotListener { value, error ->
                val listCreate=ArrayList<CreateModel>()
                val data=value?.toObjects(CreateModel::class.java)
                // A null snapshot ends the callback early, so the grid keeps whatever adapter it
                // already had.
                listCreate.addAll(data ?: return@addSnapshotListener)


                binding.rcvBom.layoutManager=StaggeredGridLayoutManager(3,LinearLayoutManager.VERTICAL)
                binding.rcvBom.adapter=CreateAdapter(requireContext(),listCreate)
            }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        createListener?.remove()
    }


}
