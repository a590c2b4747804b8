/*
 * A custom View that draws one string centred in its bounds, using a size, colour and typeface
 * taken from XML attributes, and lets the user drag it around with a finger. Setters, the text
 * property and three dialogs change the string, size or colour, and each change calls invalidate
 * so that onDraw repaints with the current values. onTouchEvent keeps the touch-down point and on
 * each move shifts the view's x and y by the finger's offset from that point.
 */
package com.valberia.cerroporteno4k

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.text.InputType
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

class DraggableTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    /**
     * Touch-down point in the view's own coordinates. MOVE events measure their offset from this
     * point.
     */
    private var touchDownX: Float = 5f
    private var touchDownY: Float = 5f
    private val paint = Paint()
    /**
     * The setter calls invalidate, so any assignment, including those from the dialogs, repaints
     * the view.
     */
    var text: String = "10"
        set(value) {
            field = value
            invalidate()
        }

    private var textSize: Float = 60f

    private var textColor: Int = Color.BLACK

    private var customTypeface: Typeface = Typeface.DEFAULT
    private var number: Int = 0

    init {
        paint.isAntiAlias = true
        paint.textAlign = Paint.Align.CENTER


        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.DraggableTextView)


        textSize = typedArray.getDimension(R.styleable.DraggableTextView_textNumberSize, 60f)
        textColor = typedArray.getColor(R.styleable.DraggableTextView_textNumberColor, Color.BLACK)


        // Only the presence of this attribute is checked; when it is present, the typeface always
        // comes from the fixed asset path below.
        val fontPath = typedArray.getString(R.styleable.DraggableTextView_FontPath)
        if (!fontPath.isNullOrEmpty()) {

            customTypeface = Typeface.createFromAsset(context.assets, "fonts/cerrop.ttf")
        }

        // A TypedArray must be recycled after reading; no attribute is read after this point.
        typedArray.recycle()
    }

    fun setNumber(number: Int) {
        // The value is clamped before display; for example, 150 becomes 99 and -5 becomes 0.
        this.number = number.coerceIn(0, 99)
        text = this.number.toString()
        invalidate()
    }

    fun getCurrentTextSize(): Float {
        return textSize
    }

    fun setTextColor(color: Int) {
        textColor = color
        invalidate()
    }

    /**
     * The value goes straight into Paint.textSize in onDraw, which reads it as pixels.
     */
    fun setTextSizeInSp(size: Float) {
        textSize = size
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)


        paint.textSize = textSize
        paint.color = textColor
        paint.typeface = customTypeface


        val textBounds = Rect()
        // The text bounds give the glyph height used to centre the text vertically. Horizontal
        // centring comes from Paint.Align.CENTER.
        paint.getTextBounds(text, 0, text.length, textBounds)
        val x = (width / 2).toFloat()
        // The baseline is half the height plus half the glyph height, using integer division: with
        // a height of 200 and a bounds height of 40, y is 100 + 20 = 120.
        val y = (height / 2 + textBounds.height() / 2).toFloat()


        canvas.drawText(text, x, y, paint)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touchDownX = event.x
                touchDownY = event.y
            }

            MotionEvent.ACTION_MOVE -> {
                // Event coordinates are relative to the view, which moves with the finger. For
                // example, down at 20 and a move to 30 gives dx = 10, and after the shift the
                // finger is again near local x 20.
                val dx = event.x - touchDownX
                val dy = event.y - touchDownY
                x += dx
                y += dy
            }
        }
        // Returning true for every event claims the gesture, so the view keeps getting MOVE events
        // after DOWN.
        return true
    }

    fun showTextSizeDialog() {

        val input = EditText(context)
        input.setText(textSize.toString())
        input.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL


        val dialog = AlertDialog.Builder(context)
            .setTitle("Ajustar tamaño del texto")
            .setView(input)
            .setPositiveButton(Constant.BTNACEPT) { dialogInterface: DialogInterface, _: Int ->
                val newSize = input.text.toString().toFloatOrNull()
                // Rejects input that is not a number, and values that are zero or negative.
                if (newSize != null && newSize > 0) {
                    textSize = newSize
                    invalidate()
                } else {
                    Toast.makeText(context, "Tamaño inválido", Toast.LENGTH_SHORT).show()
                }
                dialogInterface.dismiss()
            }
            .setNegativeButton(Constant.BTNCANCEL) { dialogInterface: DialogInterface, _: Int ->
                dialogInterface.dismiss()
            }
            .create()

        dialog.show()
    }
    internal fun showEditTextDialogInTextView() {

        val editText = EditText(ContextThemeWrapper(context, R.style.CustomFontEditTextStyle))
        editText.setText(text)


        // The builder gets null button listeners. The real listeners are set once the dialog is
        // shown, and each one dismisses the dialog itself.
        val dialog = AlertDialog.Builder(ContextThemeWrapper(context, R.style.CustomDialogStyle))
            .setTitle(Constant.EDITNAME)
            .setView(editText)
            .setPositiveButton(Constant.BTNACEPT, null)
            .setNegativeButton(Constant.BTNCANCEL, null)
            .create()


        dialog.window?.setBackgroundDrawableResource(R.drawable.dialog_background)

        // Buttons and the title view exist only after show(), so they are styled and wired in this
        // listener.
        dialog.setOnShowListener {

            val titleTextView = dialog.findViewById<TextView>(android.R.id.title)
            titleTextView?.setTextAppearance(R.style.CustomDialogTitleTextStyle)

            dialog.getButton(AlertDialog.BUTTON_POSITIVE)?.setTextAppearance(R.style.CustomFontButtonStyle)
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                ?.setTextAppearance(R.style.CustomFontButtonStyle)

            dialog.getButton(AlertDialog.BUTTON_POSITIVE)?.setOnClickListener {
                text = editText.text.toString()
                dialog.dismiss()
            }
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE)?.setOnClickListener {
                dialog.dismiss()
            }
        }

        dialog.show()
    }
    internal fun showEditNumberDialogInTextView() {

        val editText = EditText(ContextThemeWrapper(context, R.style.CustomFontEditTextStyle))
        editText.setText(text)


        val dialog = AlertDialog.Builder(ContextThemeWrapper(context, R.style.CustomDialogStyle))
            .setTitle(Constant.EDITNUMBER)
            .setView(editText)
            .setPositiveButton(Constant.BTNACEPT, null)
            .setNegativeButton(Constant.BTNCANCEL, null)
            .create()


        dialog.window?.setBackgroundDrawableResource(R.drawable.dialog_background)

        dialog.setOnShowListener {

            val titleTextView = dialog.findViewById<TextView>(android.R.id.title)
            titleTextView?.setTextAppearance(R.style.CustomDialogTitleTextStyle)

            dialog.getButton(AlertDialog.BUTTON_POSITIVE)?.setTextAppearance(R.style.CustomFontButtonStyle)
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                ?.setTextAppearance(R.style.CustomFontButtonStyle)

            // The raw input goes to text and does not pass through setNumber, so the 0–99 clamp is
            // skipped and number keeps its old value.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE)?.setOnClickListener {
                text = editText.text.toString()
                dialog.dismiss()
            }
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE)?.setOnClickListener {
                dialog.dismiss()
            }
        }

        dialog.show()
    }

}
