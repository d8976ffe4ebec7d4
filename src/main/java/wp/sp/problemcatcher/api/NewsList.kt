/*
 * Retrofit contract for a paged GET whose parameters are all nullable; Retrofit leaves a null
 * query parameter out of the URL.
 */
package wp.sp.problemcatcher.api

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Query

import wp.sp.problemcatcher.entity.NewsListResult

interface NewsList {
    //新闻列表
    @GET(NEWS_LIST)
    fun news_list(@Query("page") page: Int?, @Query("size") size: Int?, @Query("grade") grade : String?,@Query("project") project: String?): Observable<NewsListResult>
}
