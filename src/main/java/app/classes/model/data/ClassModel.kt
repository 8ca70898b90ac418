package app.classes.model.data

/**
 * A class of the rooms user, as the classes list and the class menu hold it. ClassModel() is the
 * empty selection.
 */
data class ClassModel(
    @JvmField val classId: String = "",
    val colorCode: String = "",
    @JvmField val className: String = "",
    val numberId: Long = -1,
    val teachers: List<Teacher> = emptyList(),
) {
    /** The class name as the Java bindings read it. */
    @JvmField val name: String = className

    /**
     * The defaults constructor as Java callers use it: each bit of [mask] set (1 colorCode,
     * 2 className, 3 numberId, 4 teachers) takes that parameter's default.
     */
    constructor(classId: String, colorCode: String?, className: String?, numberId: Long, teachers: List<Teacher>?, mask: Int) : this(
        classId,
        if (mask and 2 != 0) "" else colorCode.orEmpty(),
        if (mask and 4 != 0) "" else className.orEmpty(),
        if (mask and 8 != 0) -1 else numberId,
        if (mask and 16 != 0) emptyList() else teachers.orEmpty(),
    )
}
