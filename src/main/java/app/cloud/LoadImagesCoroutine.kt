/*
 * Fetches image documents by id from the Firestore "images" collection and decodes each into an
 * ImageModel. Any failure in any batch returns an empty list, not partial results.
 */
package app.cloud

import json.JsonUtils as JsonProvider
import com.google.firebase.firestore.FieldPath
import com.google.firebase.firestore.Filter
import kotlinx.coroutines.tasks.await
import org.json.JSONObject
import photography.event.photo.sharing.data.ImageModel

suspend fun CloudRepository.loadImages(
    ids: List<String>
): List<ImageModel>{
   return try {
       // Ids are queried in batches of 10; 23 ids run three queries of 10, 10 and 3, and the
       // results are joined in batch order.
       ids.chunked(10)
           .flatMap { chunk ->
               val snapshot = firebase.firestore.collection("images").where(Filter.inArray(FieldPath.documentId(), chunk)).get().await()

               snapshot.map {
                   val json=it.data
                   JsonProvider.json.decodeFromString(
                       ImageModel.serializer(),
                       JSONObject(json).toString()
                   )
               }
           }
   }catch (e: Exception){
       e.printStackTrace()
       listOf()
   }

}
