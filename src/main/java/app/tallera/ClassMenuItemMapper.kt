package app.tallera

import app.classes.model.data.ClassModel
import app.di.provider2.ClassMenuUI
import app.di.provider2.WardUiMapper

/**
 * One row of the classes menu for a class: its id and name; the row's highlight comes from the
 * view model's current class when it binds.
 */
fun WardUiMapper.toClassMenuItem(classModel: ClassModel): ClassMenuUI =
    ClassMenuUI(classId = classModel.classId, className = classModel.className)
