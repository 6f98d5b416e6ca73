/*
 * Extension forms of the static helpers in AppUtilsKt, so that Kotlin callers can use a receiver.
 * Each forwards its receiver as the first argument. @file:JvmName makes Java callers see these
 * functions in a class named AppUtilsExt.
 */
@file:JvmName("AppUtilsExt")

package app.util

import android.content.Context
import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.documentfile.provider.DocumentFile
import ui.listener.DialogClickListener
import java.io.File

// The forms in which Kotlin code calls the helpers of AppUtilsKt (with a receiver); each hands on
// to the one Java function.

fun View.attachTouchHandler(listener: DialogClickListener) = AppUtilsKt.attachTouchHandler(this, listener)

/**
 * The Context receiver is passed first and the target ImageView second, matching the order of the
 * Java helper.
 */
fun Context.loadImageRes(target: ImageView, resId: Int) = AppUtilsKt.loadImageRes(this, target, resId)

fun Context.getDataDirectory(): File = AppUtilsKt.getDataDirectory(this)

fun Context.documentFromUri(fileUri: Uri): DocumentFile? = AppUtilsKt.documentFromUri(this, fileUri)

/**
 * This and the next three extensions accept a nullable receiver but force it with !!, so calling
 * any of them on null throws NullPointerException before AppUtilsKt runs.
 */
val DocumentFile?.isFileDocument: Boolean get() = AppUtilsKt.isFileDocument(this!!)

val DocumentFile?.isTreeDocument: Boolean get() = AppUtilsKt.isTreeDocument(this!!)

fun DocumentFile?.getStorageVolumeId(context: Context): String = AppUtilsKt.getStorageVolumeId(this!!, context)

fun DocumentFile?.getStoragePath(context: Context): String = AppUtilsKt.getStoragePath(this!!, context)

/**
 * requireWritable defaults to false, and the final argument to the Java helper is always 0, so
 * Kotlin callers cannot set it.
 */
fun DocumentFile.findChild(context: Context, path: String, requireWritable: Boolean = false): DocumentFile? =
    AppUtilsKt.findChild(this, context, path, requireWritable, 0)

/**
 * The write flag is passed through unchanged; the result is decided inside AppUtilsKt.
 */
fun File.isWriteAllowed(context: Context, write: Boolean): Boolean = AppUtilsKt.isWriteAllowed(this, context, write)

fun File.hasFileAccess(context: Context): Boolean = AppUtilsKt.hasFileAccess(this, context)

fun File.resolveFilePath(context: Context): String = AppUtilsKt.resolveFilePath(this, context)

fun File.getStorageVolume(context: Context): String = AppUtilsKt.getStorageVolume(this, context)

fun String.isBlankString(): Boolean = AppUtilsKt.isBlankString(this)
