package app.classinfo.service

class TeacherScreen
