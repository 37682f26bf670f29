package com.welvarel.io.image

import com.facebook.common.executors.CallerThreadExecutor
import com.facebook.common.internal.Supplier
import com.facebook.datasource.AbstractDataSource
import com.facebook.datasource.DataSource
import com.facebook.datasource.DataSubscriber
import java.util.Collections
import java.util.WeakHashMap

/**
 * A supplier of data sources that follow the supplier last given to [replaceSupplier]: the shape
 * of Fresco's RetainingDataSourceSupplier (fbcore 1.8.1), except that a failure of the current
 * request reaches the data source's subscribers. Fresco's class drops failures, and a camera card
 * must learn that its camera did not answer.
 */
class ImageDataSource<T> : Supplier<DataSource<T>> {

    private val dataSources = Collections.newSetFromMap(WeakHashMap<RetainingDataSource<T>, Boolean>())
    private var currentSupplier: Supplier<DataSource<T>>? = null

    override fun get(): DataSource<T> {
        val dataSource = RetainingDataSource<T>()
        val supplier = synchronized(this) {
            dataSources.add(dataSource)
            currentSupplier
        }
        dataSource.setSupplier(supplier)
        return dataSource
    }

    fun replaceSupplier(supplier: Supplier<DataSource<T>>) {
        val current = synchronized(this) {
            currentSupplier = supplier
            dataSources.toList()
        }
        current.forEach { it.setSupplier(supplier) }
    }

    private class RetainingDataSource<T> : AbstractDataSource<T>() {

        private var dataSource: DataSource<T>? = null

        fun setSupplier(supplier: Supplier<DataSource<T>>?) {
            if (isClosed) {
                return
            }
            val newDataSource = supplier?.get()
            val oldDataSource = synchronized(this) {
                if (isClosed) {
                    newDataSource?.close()
                    return
                }
                dataSource.also { dataSource = newDataSource }
            }
            newDataSource?.subscribe(Subscriber(), CallerThreadExecutor.getInstance())
            oldDataSource?.close()
        }

        @Synchronized
        override fun getResult(): T? = dataSource?.result

        @Synchronized
        override fun hasResult(): Boolean = dataSource?.hasResult() == true

        override fun close(): Boolean {
            val oldDataSource = synchronized(this) {
                if (!super.close()) {
                    return false
                }
                dataSource.also { dataSource = null }
            }
            oldDataSource?.close()
            return true
        }

        @Synchronized
        private fun isCurrent(source: DataSource<T>) = source === dataSource

        private inner class Subscriber : DataSubscriber<T> {
            override fun onNewResult(source: DataSource<T>) {
                if (source.hasResult() && isCurrent(source)) {
                    setResult(null, false)
                }
            }

            override fun onFailure(source: DataSource<T>) {
                if (isCurrent(source)) {
                    setFailure(source.failureCause)
                }
            }

            override fun onCancellation(source: DataSource<T>) {
            }

            override fun onProgressUpdate(source: DataSource<T>) {
                if (isCurrent(source)) {
                    setProgress(source.progress)
                }
            }
        }
    }
}
