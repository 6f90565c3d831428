/*
 * Checks that the catalogue loaded through ObbevikApi and the cart rows written by the
 * repositories from DataModule land in Room and read back by id. The API never reaches a network:
 * an interceptor answers every request with the one menu above. The test builds the database,
 * preferences and both repositories as the module provides them. It then runs all writes and reads
 * as one task on a background thread, waits for it, and closes the database only afterwards.
 */
package ua.obbevik.data.di.module

import java.util.concurrent.Executors
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import ua.obbevik.AppTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ua.obbevik.data.source.network.ObbevikApi

@RunWith(AppTestRunner::class)
class CatalogueAndCartStoreTest {

    // The menu as GET /api/v1/catalog/categories/products returns it: one category, two dishes that
    // share the ingredient 7, and a modifier on dish 10 only.
    private val menu = """[{"id":1,"name":"Rolls","priority":1,"products":[
        {"id":10,"position":1,"name":"Philadelphia","price":25000,"weight":250,"numberOfPieces":8,
         "ingredients":[{"id":7,"name":"Rice"},{"id":8,"name":"Salmon"}],"modifiers":[{"id":3,"name":"Spicy"}],
         "productProperties":{"unagiCount":320.0,"alcohol":0.0,"protein":9.0,"fats":12.0,"carbohydrates":40.0}},
        {"id":11,"position":2,"name":"Kappa","price":9000,"weight":120,"numberOfPieces":6,
         "ingredients":[{"id":7,"name":"Rice"}],"modifiers":[]}]}]"""

    /**
     * The interceptor never calls chain.proceed, so each request, whatever its path, gets status
     * 200 with the menu JSON. The base URL only has to be valid for Retrofit to build.
     */
    private val api: ObbevikApi = Retrofit.Builder().baseUrl("http://localhost/")
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(menu.toResponseBody("application/json".toMediaType())).build()
        }.build())
        .addConverterFactory(GsonConverterFactory.create()).build().create(ObbevikApi::class.java)

    @Test
    fun storedCatalogueAndCartReadBackThroughTheDaos() {
        val context = RuntimeEnvironment.getApplication()
        val module = DataModule()
        val database = module.provideDatabase(context)
        val preferences = module.providePreserenceStorage(context)
        val products = module.provideProductRepository(database, api, preferences)
        val cart = module.provideCartRepository(database, api, preferences, OkHttpClient())

        // Room refuses queries on the main thread, as the app runs them on Schedulers.io().
        Executors.newSingleThreadExecutor().submit {
            // This first fills the database with the menu from the API, so that the reads below
            // have rows to find.
            products.updateAllData(false)
            // The arguments act as dish id, count, then modifier id, as the final checks bear out.
            // Dish 10 gets count 2 with modifier 3 and, as a separate row, count 1 with modifier
            // 0. Dish 11 gets 4 with no modifier and then 0.
            cart.updateDishInCart(10, 2, 3)
            cart.updateDishInCart(10, 1, 0)
            cart.updateDishInCart(11, 4)
            cart.updateDishInCart(11, 0)

            assertEquals("Rolls", products.getCategoryById(1).name)
            // Both dishes come back by their own ids, in the order asked.
            assertEquals(listOf(10, 11), products.getDishesListByOwnIds(listOf(10, 11)).map { it.id })
            assertEquals(320.0, products.getDishById(10).productProperties.unagiCount, 0.0)
            // Category 1 has both dishes. Ingredient 7, shared by both, appears once, giving 7 and
            // 8. The list is sorted first because the query's order is not asserted.
            assertEquals(listOf(7, 8), products.getIngredientsListByIdCategory(listOf(1)).map { it.id }.sorted())
            // Only dish 10 has a modifier, so only id 3 comes back.
            assertEquals(listOf(3), products.getModifiersListByIdDish(10).map { it.id })
            // One row per dish and modifier; a count of 0 removes the row.
            assertEquals(listOf(10 to 0, 10 to 3), cart.allDishesFromCard.map { it.dishId to it.idModifier })
            // This is the count stored for dish 10 with modifier 3, from the first
            // updateDishInCart call.
            assertEquals(2, cart.getCountItemInt(10, 3))
        }.get()
        // The database is closed after get() returns. get() has waited for the task and would have
        // rethrown a failed assertion wrapped in an ExecutionException.
        database.close()
    }
}
